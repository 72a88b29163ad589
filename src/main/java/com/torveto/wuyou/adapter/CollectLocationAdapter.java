/*
 * Lists saved places, each row showing a place name over its address, in
 * item_list_collect_location rows that are reused through a CollectLocationViewHolder tag. The
 * list passed in is kept by reference, so changes to it show after the list is notified.
 */
package com.torveto.wuyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.model.CollectLocation;

import java.util.List;

public class CollectLocationAdapter extends BaseAdapter {
    private Context context;
    private List<CollectLocation> locations;
    private LayoutInflater inflater = null;

    public CollectLocationAdapter(List<CollectLocation> infoList, Context context) {
        this.context = context;
        this.locations = infoList;
        // The constructor's arguments come in the order list then context, which is the reverse of
        // the other adapters here.
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return this.locations.size();
    }

    @Override
    public Object getItem(int position) {
        return this.locations.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollectLocationViewHolder holder;
        // Children are looked up only when the view is inflated. A recycled view supplies its
        // cached holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_collect_location, null);
            holder = new CollectLocationViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.tv_list_collect_location_name);
            holder.address = (TextView) convertView.findViewById(R.id.tv_list_collect_location_address);
            convertView.setTag(holder);
        } else {
            holder = (CollectLocationViewHolder) convertView.getTag();
        }

        // The name view gets getAddress_name and the address view gets getAdress.
        holder.name.setText(locations.get(position).getAddress_name());
        holder.address.setText(locations.get(position).getAdress());
        return convertView;
    }
}
