package com.torveto.wuyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.torveto.wuyou.R;

import java.util.ArrayList;

/**
 * Shows the names of the places a POI search found, one per row, in the nearby-row layout.
 */
public class PoiAdapter extends BaseAdapter
{

	private ArrayList<PoiItem> pois;
	private LayoutInflater inflater;

	public PoiAdapter(Context context, ArrayList<PoiItem> pois)
	{
		this.pois = pois;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount()
	{
		return pois.size();
	}

	@Override
	public Object getItem(int position)
	{
		return pois.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		NearbyViewHolder holder;
		if (convertView == null)
		{
			convertView = inflater.inflate(
					R.layout.item_list_mianactivity_nearby, null);
			holder = new NearbyViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.item_name);
			convertView.setTag(holder);
		}
		else
		{
			holder = (NearbyViewHolder) convertView.getTag();
		}
		holder.nameView.setText(pois.get(position).getTitle());
		return convertView;
	}

}
