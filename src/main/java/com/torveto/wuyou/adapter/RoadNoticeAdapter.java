/*
 * Lists RoadNotice entries with title, time and contents, plus a header that expands or collapses
 * a detail area. getView reuses rows through a RoadNoticeViewHolder tag, fills the texts on each
 * bind, then gives the header a new RoadNoticeToggleListener bound to that holder. The open or
 * closed state lives only in the row views, so it stays with a reused view rather than with a
 * notice.
 */
package com.torveto.wuyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.model.RoadNotice;
import com.torveto.wuyou.util.AppPreferences;

import java.util.List;

public class RoadNoticeAdapter extends BaseAdapter
{
	private List<RoadNotice>	notices;
	private LayoutInflater		inflater;
	private int position;

	/**
	 * Holds the notices list by reference and gets the inflater once for all rows.
	 */
	public RoadNoticeAdapter(Context context, List<RoadNotice> notices)
	{
		this.notices = notices;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount()
	{
		return notices.size();
	}

	@Override
	public Object getItem(int position)
	{
		return notices.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		this.position = position;
		RoadNoticeViewHolder holder;
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.item_list_roadnotice, null);
			holder = new RoadNoticeViewHolder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.tv_roadnotice_item_name);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.tv_roadnotice_item_times);
			holder.problemsView = (TextView) convertView
					.findViewById(R.id.tv_roadnotice_item_problems);
			holder.openText = (TextView) convertView
					.findViewById(R.id.tv_roadnotice_item_open);
			holder.headImage = (ImageView) convertView
					.findViewById(R.id.iv_roadnotice_item_head);
			holder.operImage = (ImageView) convertView
					.findViewById(R.id.iv_roadnotice_item_oper);
			holder.inforLayout = (RelativeLayout) convertView
					.findViewById(R.id.rllt_roadnotice_item_infor);
			holder.topLayout = (RelativeLayout) convertView
					.findViewById(R.id.rllt_roadnotice_item_top);
			convertView.setTag(holder);
		}
		else
		{
			holder = (RoadNoticeViewHolder) convertView.getTag();
		}
		holder.nameView.setText(notices.get(position).getTitle());
		// A date of "0" means no time to show, so the time view is cleared of a recycled row's time.
		// getDate must not be null, or equals throws.
		if (!notices.get(position).getDate().equals("0"))
		{
			// A date other than "0" must parse as a long: "1500000000000" goes to formatTimestamp,
			// while "abc" makes Long.parseLong throw.
			holder.timeView.setText(AppPreferences.formatTimestamp(Long
					.parseLong(notices.get(position).getDate())));
		}
		else
		{
			holder.timeView.setText("");
		}
		holder.problemsView.setText(notices.get(position).getContents());
		// The listener is built from the holder that is this view's tag, so a click toggles the
		// clicked row's own views.
		holder.topLayout.setOnClickListener(new RoadNoticeToggleListener(this,
				holder));
		return convertView;
	}

}
