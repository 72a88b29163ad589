/*
 * Lists the user's own loving-heart rescue messages, each with an on/off switch whose image
 * follows the message state. Each bound row gets its own MyHeartSwitchListener with the adapter,
 * the holder and the position. The switch listener reaches the MessageEditor and Handler kept
 * here.
 */
package com.torveto.wuyou.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.api.MessageEditor;
import com.torveto.wuyou.model.LovingHeart;
import com.torveto.wuyou.util.AppPreferences;

import java.util.List;

/**
 * Lists the user's own loving-heart rescue messages with an on/off switch. Tapping the switch
 * while it is on (state 1) turns the message off through MessageEditor.
 */
public class MyHeartAdapter extends BaseAdapter {
	List<LovingHeart> hearts;
	private LayoutInflater inflater;
	Context context;
	Handler handler;
	MessageEditor editor;

	public MyHeartAdapter(Context context, List<LovingHeart> hearts, Handler handler) {
		this.context = context;
		this.hearts = hearts;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Created once in the constructor for the whole list.
		editor = new MessageEditor(context);
		this.handler = handler;
	}

	@Override
	public int getCount() {
		return this.hearts.size();
	}

	@Override
	public Object getItem(int position) {
		return this.hearts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ContactFamilyHelp2ViewHolder holderView;
		// Rows are inflated only when there is none to reuse; a reused row brings its holder in
		// its tag.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.item_list_contace_family_help2, null);
			holderView = new ContactFamilyHelp2ViewHolder();
			holderView.username = (TextView) convertView.findViewById(R.id.tv_concontactfamily_item_name);
			holderView.date = (TextView) convertView
					.findViewById(R.id.tv_concontactfamily_item_times);
			holderView.content = (TextView) convertView
					.findViewById(R.id.tv_concontactfamily_item_problem);
			holderView.approvalIcon = (ImageView) convertView.findViewById(R.id.iv_concontactfamily_item_shenghe);
			holderView.switchIcon = (ImageView) (convertView.findViewById(R.id.iv_concontactfamily_item_kaiguan));
			// The approval icon is hidden once, when the row is built, so reused rows never show
			// it.
			holderView.approvalIcon.setVisibility(View.GONE);
			convertView.setTag(holderView);
		} else {
			holderView = (ContactFamilyHelp2ViewHolder) convertView.getTag();
		}
		LovingHeart heart = hearts.get(position);
		holderView.username.setText(heart.getUsername());
		// Dates are counts of seconds and are formatted by AppPreferences.
		holderView.date.setText(AppPreferences.formatDateFromSeconds(heart.getDate()));
		holderView.content.setText(heart.getContent());
		// State 1 shows the on image; any other state shows off.
		holderView.switchIcon.setImageDrawable(context.getResources().getDrawable(
				heart.getState() == 1 ? R.drawable.on : R.drawable.off));
		// A new listener is set on every bind, because a reused row may now stand for a different
		// position.
		holderView.switchIcon.setOnClickListener(new MyHeartSwitchListener(this, holderView, position));
		return convertView;
	}
}
