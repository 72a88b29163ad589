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

	/**
	 * The list is kept, not copied, so later changes to it show after notifyDataSetChanged.
	 */
	public GroupChatAdapter(Context ctx, List<String> items) {
		this.context = ctx;
		this.items = items;
	};

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int arg0) {
		return items.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {
		// The holder is stored as the row's tag, so recycled rows skip the findViewById lookups.
		GroupChatViewHolder holder;
		if (arg1 == null) {
			holder = new GroupChatViewHolder();
			arg1 = LayoutInflater.from(context).inflate(
					R.layout.groupchat_lv_item, null);
			holder.contentText = (TextView) arg1.findViewById(R.id.textView1);
			holder.locationText = (TextView) arg1.findViewById(R.id.textView2);
			arg1.setTag(holder);
		} else {
			holder = (GroupChatViewHolder) arg1.getTag();
		}

		holder.contentText.setText(items.get(arg0));

		// Every row shows the same fixed location text, whatever its item.
		holder.locationText.setText("(当下地点：阳光北大街)");
		return arg1;
	}

}
