/*
 * Lists help requests with the requester, date, text, an approval icon and an on/off icon. Each
 * bind attaches a ContactFamilyHelp2SwitchListener, which reaches back into the package-private
 * helps, context, handler and repository fields. Through those fields a tap can send an edit
 * request and notify the handler. Rows are recycled through a ContactFamilyHelp2ViewHolder tag.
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
import com.torveto.wuyou.api.ExigencyEditRequest;
import com.torveto.wuyou.model.ContactFamilyHelp2;
import com.torveto.wuyou.util.AppPreferences;

import java.util.List;

public class ContactFamilyHelp2Adapter extends BaseAdapter{
	/**
	 * Read by index from the switch listener, so it is shared with that listener and not private.
	 */
	List<ContactFamilyHelp2> helps;
	private LayoutInflater inflater;
	Context context;
	Handler handler;
	/**
	 * Built once per adapter and used by the switch listener to send the on/off edit.
	 */
	ExigencyEditRequest repository;
	private boolean checked = false;
	
	public ContactFamilyHelp2Adapter(Context context,List<ContactFamilyHelp2> helps,Handler handler){
		this.context = context;
		this.helps = helps;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		repository = new ExigencyEditRequest(context);
		this.handler = handler;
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
		ContactFamilyHelp2ViewHolder holderView;
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.item_list_contace_family_help2, null);
			holderView = new ContactFamilyHelp2ViewHolder();
			holderView.username = (TextView)convertView.findViewById(R.id.tv_concontactfamily_item_name);
			holderView.date = (TextView) convertView
					.findViewById(R.id.tv_concontactfamily_item_times);
			holderView.content = (TextView) convertView
					.findViewById(R.id.tv_concontactfamily_item_problem);
			holderView.approvalIcon  = (ImageView)convertView.findViewById(R.id.iv_concontactfamily_item_shenghe);
			holderView.switchIcon = (ImageView)(convertView.findViewById(R.id.iv_concontactfamily_item_kaiguan));
			convertView.setTag(holderView);
		} else {
			holderView = (ContactFamilyHelp2ViewHolder) convertView.getTag();
		}
		holderView.username.setText(helps.get(position).getUsername());
		// getDate is read as a time in seconds and formatted by
		// AppPreferences.formatDateFromSeconds.
		holderView.date.setText(AppPreferences.formatDateFromSeconds(helps.get(position).getDate()));
		holderView.content.setText(helps.get(position).getContent());
		// A state of 1 shows the "no" drawable and a state of 0 shows "pass".
		if (helps.get(position).getState() == 1) {
			holderView.approvalIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.no));
		} else if (helps.get(position).getState() == 0){
			holderView.approvalIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.pass));
		}
		// An onoff of 2 shows "off" and 1 shows "on".
		if (helps.get(position).getOnoff() == 2){
			holderView.switchIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.off));
		} else if (helps.get(position).getOnoff() == 1){
			holderView.switchIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.on));
		}
		// The listener is rebuilt each bind, so its holder and position match the row being shown.
		holderView.switchIcon.setOnClickListener(new ContactFamilyHelp2SwitchListener(this, holderView, position));
		return convertView;
	}

}
