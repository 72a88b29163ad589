/*
 * Supplies ten rows of the share_lv_item layout without any data: getItem returns null. getView
 * only inflates a row or reuses one, looking up its three text views into a ShareViewHolder tag
 * and leaving their layout text as is.
 */
package com.torveto.wuyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torveto.wuyou.R;

public class ShareListAdapter extends BaseAdapter
{
	private Context context;

	public ShareListAdapter(Context context)
	{
		this.context = context;
	}

	@Override
	public int getCount()
	{
		return 10;
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A LayoutInflater is obtained from the context on each call, though only rows with no
		// recycled view use it.
		LayoutInflater inflater = LayoutInflater.from(context);
		ShareViewHolder holder;
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.share_lv_item, null);
			holder = new ShareViewHolder();
			holder.titleView = (TextView) convertView.findViewById(R.id.textView1);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.textView2);
			holder.footerView = (TextView) convertView.findViewById(R.id.textView3);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ShareViewHolder) convertView.getTag();
		}
		return convertView;
	}

}
