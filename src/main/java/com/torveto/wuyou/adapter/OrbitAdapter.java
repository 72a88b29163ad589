/*
 * Lists OrbitInfo entries, showing each one's start, end, km value and a formatted time in a
 * reused row. Views are looked up once per new row and kept in an OrbitViewHolder tag. Every bind
 * overwrites all four texts, so a recycled row carries no old text.
 */
package com.torveto.wuyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.model.OrbitInfo;
import com.torveto.wuyou.util.AppPreferences;

import java.util.List;

public class OrbitAdapter extends BaseAdapter
{
	private List<OrbitInfo>	orbits;
	private LayoutInflater	inflater;
	private Context			context;

	public OrbitAdapter(Context context, List<OrbitInfo> orbits)
	{
		this.context = context;
		// The list is held by reference, so changes show only after notifyDataSetChanged.
		this.orbits = orbits;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount()
	{
		return orbits.size();
	}

	@Override
	public Object getItem(int position)
	{
		return orbits.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		OrbitViewHolder holder;
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.item_list_orbit, null);
			holder = new OrbitViewHolder();
			holder.startView = (TextView) convertView
					.findViewById(R.id.tv_orbit_item_start);
			holder.endView = (TextView) convertView
					.findViewById(R.id.tv_orbit_item_end);
			holder.quantityView = (TextView) convertView
					.findViewById(R.id.tv_orbit_item_quantity);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.tv_orbit_item_time);
			holder.orderView = (ImageView) convertView
					.findViewById(R.id.iv_orbit_item_order);
			convertView.setTag(holder);
		}
		else
		{
			holder = (OrbitViewHolder) convertView.getTag();
		}
		holder.startView.setText(orbits.get(position).getStart());
		holder.endView.setText(orbits.get(position).getEnd());
		holder.quantityView.setText(orbits.get(position).getKm());
		// getTime must be a decimal string of a long, since Long.parseLong throws
		// NumberFormatException otherwise, null included; for example "1500000000000" is parsed to
		// that long and passed to AppPreferences.formatTimestamp.
		holder.timeView.setText(AppPreferences.formatTimestamp(Long
				.parseLong(orbits.get(position).getTime())));
		return convertView;
	}

}
