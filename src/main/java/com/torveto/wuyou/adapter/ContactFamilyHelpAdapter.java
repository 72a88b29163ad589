/*
 * Lists help records by receiver id, formatted time and address, using
 * item_list_contace_family_help rows. A ContactFamilyHelpViewHolder kept in each view's tag avoids
 * repeated lookups, and positions serve as item ids.
 */
package com.torveto.wuyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.model.ContactFamilyHelp;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.ImageHelper;

import java.util.List;

public class ContactFamilyHelpAdapter extends BaseAdapter {
	private List<ContactFamilyHelp> helps;
	private LayoutInflater inflater;
	private ImageHelper imageLoader;
	/**
	 * Overwritten with each position getView binds, so it holds the most recent position bound
	 * rather than the last row in the list.
	 */
	private int lastPosition;
	

	public ContactFamilyHelpAdapter(Context context,  List<ContactFamilyHelp> helps) {
		this.helps = helps;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageHelper(context);
	}

	@Override
	public int getCount() {
		return this.helps.size();
	}

	@Override
	public Object getItem(int position) {
		return this.helps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		this.lastPosition = position;
		ContactFamilyHelpViewHolder holderView;
		// Only a new view is inflated. A recycled view already carries its holder.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.item_list_contace_family_help, null);
			holderView = new ContactFamilyHelpViewHolder();
			holderView.receiverId = (TextView) convertView
					.findViewById(R.id.tv_send);
			holderView.timeView = (TextView) convertView
					.findViewById(R.id.tv_concontactfamily_item_times);
			holderView.addressView = (TextView) convertView
					.findViewById(R.id.tv_concontactfamily_item_problem);
			convertView.setTag(holderView);
		} else {
			holderView = (ContactFamilyHelpViewHolder) convertView.getTag();
		}
		holderView.receiverId.setText(helps.get(position).getReceiveid());
		// getTime is read as seconds and formatted by AppPreferences.formatDateFromSeconds.
		holderView.timeView.setText(AppPreferences.formatDateFromSeconds(helps.get(position).getTime()));
		holderView.addressView.setText(helps.get(position).getAddress_con());
		return convertView;
	}
}
