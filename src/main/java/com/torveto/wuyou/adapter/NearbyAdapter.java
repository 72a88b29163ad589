/*
 * Shows a list of plain strings, one per row, in the item_name text view of a reused row layout.
 * That view is cached in a NearbyViewHolder kept as the row's tag.
 */
package com.torveto.wuyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torveto.wuyou.R;

import java.util.List;

public class NearbyAdapter extends BaseAdapter
{

	private List<String> names;
	private LayoutInflater inflater;

	public NearbyAdapter(Context context, List<String> names)
	{
		this.names = names;
		// The inflater is fetched once here and reused for every new row.
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount()
	{
		return names.size();
	}

	@Override
	public Object getItem(int position)
	{
		return names.get(position);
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
			// With null as parent, the row root's layout params are not resolved against the list.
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
		holder.nameView.setText(names.get(position));
		return convertView;
	}

}
