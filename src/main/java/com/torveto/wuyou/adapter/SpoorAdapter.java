/*
 * Lists Spoor entries, showing a row number, the address and a formatted date in a reused row
 * whose views sit in a SpoorViewHolder tag. Every bind sets all three texts.
 */
package com.torveto.wuyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.model.Spoor;
import com.torveto.wuyou.util.AppPreferences;

import java.util.List;

public class SpoorAdapter extends BaseAdapter
{
	private List<Spoor>	spoors;
	private LayoutInflater		inflater;
	private Context				context;

	public SpoorAdapter(Context context, List<Spoor> spoors)
	{
		this.context = context;
		// The list is held by reference.
		this.spoors = spoors;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount()
	{
		return spoors.size();
	}

	@Override
	public Object getItem(int position)
	{
		return spoors.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		SpoorViewHolder holder;
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.item_list_spoor, null);
			holder = new SpoorViewHolder();
			holder.numberView = (TextView) convertView
					.findViewById(R.id.tv_spoor_num);
			holder.addressView = (TextView) convertView
					.findViewById(R.id.tv_spoor_address);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.tv_spoor_item_time);
			convertView.setTag(holder);
		}
		else
		{
			holder = (SpoorViewHolder) convertView.getTag();
		}
		// The number is the zero-based position, so the first row shows "0" and the fifth shows
		// "4".
		holder.numberView.setText(String.valueOf(position));
		holder.addressView.setText(spoors.get(position).getAddress());
		 // getDate must hold a decimal long string, since Long.parseLong throws on anything else,
		 // null included; the parsed value goes to AppPreferences.formatTimestamp.
		 holder.timeView.setText(AppPreferences.formatTimestamp(Long
				 .parseLong(spoors.get(position).getDate())));
		return convertView;
	}

}
