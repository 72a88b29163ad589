package com.torveto.wuyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.model.NousMdl;

import java.util.List;

/**
 * Lists the titles of car-maintenance tips, one per row, in the nearby-row layout.
 */
public class NousAdapter extends BaseAdapter
{

	private List<NousMdl> nouses;
	private LayoutInflater inflater;

	public NousAdapter(Context context, List<NousMdl> nouses)
	{
		this.nouses = nouses;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount()
	{
		return nouses.size();
	}

	@Override
	public Object getItem(int position)
	{
		return nouses.get(position);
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
		holder.nameView.setText(nouses.get(position).getTitle());
		return convertView;
	}

}
