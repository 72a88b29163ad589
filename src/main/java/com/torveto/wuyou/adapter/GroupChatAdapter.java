/*
 * Binds a list of strings to groupchat_lv_item rows, reusing recycled rows through a
 * GroupChatViewHolder stored as the view tag. Each row shows its string as the content and a fixed
 * location label.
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

/**
 * Adapter for the group chat list
 */
public class GroupChatAdapter extends BaseAdapter {

	private List<String> items;
	private Context context;

	public GroupChatAdapter(Context ctx, List<String> items) {
		this.context = ctx;
		this.items = items;
	};

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupChatViewHolder holder;
		// A holder is made once per inflated view. Recycled views return it from the tag, which
		// avoids repeated findViewById calls.
		if (convertView == null) {
			holder = new GroupChatViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.groupchat_lv_item, null);
			holder.contentText = (TextView) convertView.findViewById(R.id.textView1);
			holder.locationText = (TextView) convertView.findViewById(R.id.textView2);
			convertView.setTag(holder);
		} else {
			holder = (GroupChatViewHolder) convertView.getTag();
		}

		holder.contentText.setText(items.get(position));

		// The same label is shown on every row, whatever the item.
		holder.locationText.setText("(当下地点：阳光北大街)");
		return convertView;
	}

}
