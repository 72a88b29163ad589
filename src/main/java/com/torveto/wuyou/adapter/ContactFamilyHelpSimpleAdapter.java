/*
 * Shows help records in the same item_list_contace_family_help layout as ContactFamilyHelpAdapter,
 * but binds it through the generic FourTextViewHolder. It fills the time, receiver id and address,
 * and hides the name view on every bind. Positions serve as item ids, and the list passed in is
 * kept by reference.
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

public class ContactFamilyHelpSimpleAdapter extends BaseAdapter {
	private List<ContactFamilyHelp> helps;
	private LayoutInflater inflater;
	private ImageHelper imageLoader;
	/**
	 * Overwritten with each position getView binds.
	 */
	private int lastPosition;
	private Context context;

	public ContactFamilyHelpSimpleAdapter(Context context,  List<ContactFamilyHelp> helps) {
		this.helps = helps;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageHelper(context);
		this.context = context;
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
		FourTextViewHolder holderView;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.item_list_contace_family_help, null);
			// The slots map to name, time, receiver and address views, in that order.
			holderView = new FourTextViewHolder();
			holderView.firstText = (TextView)convertView.findViewById(R.id.tv_concontactfamily_item_name);
			holderView.secondText = (TextView) convertView
					.findViewById(R.id.tv_concontactfamily_item_times);
			holderView.thirdText = (TextView) convertView
					.findViewById(R.id.tv_send);
			holderView.fourthText = (TextView) convertView
					.findViewById(R.id.tv_concontactfamily_item_problem);
			convertView.setTag(holderView);
		} else {
			holderView = (FourTextViewHolder) convertView.getTag();
		}
		// The name view is hidden on every bind, so a recycled row never shows it.
		holderView.firstText.setVisibility(View.GONE);
		// getTime is read as seconds and formatted by AppPreferences.formatDateFromSeconds.
		holderView.secondText.setText(AppPreferences.formatDateFromSeconds(helps.get(position).getTime()));
		holderView.thirdText.setText(helps.get(position).getReceiveid());
		holderView.fourthText.setText(helps.get(position).getAddress_con());
		
		return convertView;
	}
}
