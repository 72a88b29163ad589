/*
 * Feeds a list view with received LovingHeart entries, one row per entry in list order. Row views
 * are reused through a FourTextViewHolder kept as the view's tag, so findViewById runs only when a
 * row is first inflated.
 */
package com.torveto.wuyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.model.LovingHeart;
import com.torveto.wuyou.util.AppPreferences;

import java.util.List;

/**
 * Lists the loving-heart rescue messages received: sender, time, phone and what happened.
 */
public class ReceptionHeartAdapter extends BaseAdapter {
	/**
	 * The caller's list is kept by reference, so later changes to it appear once the view
	 * refreshes.
	 */
	private List<LovingHeart> hearts;
	private LayoutInflater inflater;

	public ReceptionHeartAdapter(Context context, List<LovingHeart> hearts) {
		this.hearts = hearts;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
		// The row index serves as the id, so an id does not follow its entry when the list
		// changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FourTextViewHolder holderView;
		if (convertView == null) {
			// Inflated with a null parent, so the row root's layout params are not resolved
			// against the list.
			convertView = inflater.inflate(
					R.layout.item_list_contace_family_help, null);
			holderView = new FourTextViewHolder();
			holderView.firstText = (TextView) convertView.findViewById(R.id.tv_concontactfamily_item_name);
			holderView.secondText = (TextView) convertView
					.findViewById(R.id.tv_concontactfamily_item_times);
			holderView.thirdText = (TextView) convertView
					.findViewById(R.id.tv_send);
			holderView.fourthText = (TextView) convertView
					.findViewById(R.id.tv_concontactfamily_item_problem);
			// The tag carries the holder to later reuses. A recycled view must come from this
			// adapter for the cast below to succeed.
			convertView.setTag(holderView);
		} else {
			holderView = (FourTextViewHolder) convertView.getTag();
		}
		LovingHeart heart = hearts.get(position);
		holderView.firstText.setText(heart.getUsername());
		// The stored date is treated as seconds and formatted by AppPreferences.
		holderView.secondText.setText(AppPreferences.formatDateFromSeconds(heart.getDate()));
		holderView.thirdText.setText(heart.getTel());
		holderView.fourthText.setText(heart.getContent());
		return convertView;
	}
}
