/*
 * Fills lost-property rows from LostPropertyMdl items, reusing recycled rows through a
 * LostPropertyViewHolder kept in the view tag. The item type picks the lost or found icon, and the
 * main image is loaded through one shared ImageHelper. The date is formatted from seconds, and the
 * state picks the resolution icon.
 */
package com.torveto.wuyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.model.LostPropertyMdl;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.ImageHelper;

import java.util.List;

/**
 * Adapter for the lost property list
 */
public class LostPropertyAdapter extends BaseAdapter {

	private List<LostPropertyMdl> items;
	private Context context;
	private LayoutInflater inflater;
	private ImageHelper imageLoader;

	public LostPropertyAdapter(Context ctx, List<LostPropertyMdl> items) {
		this.context = ctx;
		this.items = items;
		inflater = (LayoutInflater) ctx
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// One image helper serves every row of this adapter.
		imageLoader = new ImageHelper(ctx);
	}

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
		LostPropertyViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_list_lost_property, null);
			holder = new LostPropertyViewHolder();
			holder.signIcon = (ImageView) convertView.findViewById(R.id.iv_sign);
			holder.pictureView = (ImageView) convertView.findViewById(R.id.iv_picture);
			holder.descriptionText = (TextView) convertView
					.findViewById(R.id.textView2);
			holder.dateText = (TextView) convertView.findViewById(R.id.textView4);
			holder.contactText = (TextView) convertView.findViewById(R.id.textView6);
			holder.solveIcon = (ImageView) convertView.findViewById(R.id.iv_solve);
			convertView.setTag(holder);
		} else {
			holder = (LostPropertyViewHolder) convertView.getTag();
		}

		// set sign icon
		if (items.get(position).getType() == 1) {
			holder.signIcon.setBackground(context.getResources().getDrawable(
					R.drawable.lost));
		} else if (items.get(position).getType() == 2) {
			holder.signIcon.setBackground(context.getResources().getDrawable(
					R.drawable.property));
		}
		// Rows whose main image is the literal text "null" get the default picture, so a recycled
		// row drops the one it last showed.
		if (!items.get(position).getMainimage().equals("null")) {
			// The image URL is a fixed upload path followed by the item's main image file name.
			imageLoader.displayImage("http://app-server.example/uploads/admin/swzl/"+items.get(position).getMainimage(), holder.pictureView);
		} else {
			imageLoader.displayImage(null, holder.pictureView);
		}
		holder.descriptionText.setText(items.get(position).getDescription());
		// The item's date is a count of seconds that formatDateFromSeconds turns into display
		// text.
		holder.dateText.setText(AppPreferences.formatDateFromSeconds(items.get(
				position).getDate()));
		holder.contactText.setText(items.get(position).getContactway());
		// State 2 shows the no1 icon and state 3 the no2 icon. Any other state sets nothing here.
		if (items.get(position).getState() == 2) {
			holder.solveIcon.setBackground(context.getResources().getDrawable(
					R.drawable.no1));
		} else if (items.get(position).getState() == 3) {
			holder.solveIcon.setBackground(context.getResources().getDrawable(
					R.drawable.no2));
		}

		return convertView;
	}
}
