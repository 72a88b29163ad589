/*
 * Shows saved routes in a list, one recycled item_list_collect_line row per CollectLine, with its
 * start, its end and a formatted time. The layout lookups happen once per inflated view, and a
 * CollectLineViewHolder kept as the view's tag carries them to later binds. Positions serve as
 * item ids.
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
import com.torveto.wuyou.model.CollectLine;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.ImageHelper;

import java.util.List;

public class CollectLineAdapter extends BaseAdapter{
	private List<CollectLine> lines;
	private LayoutInflater inflater;
	private Context context;
	private ImageHelper imageLoader;
	
	public CollectLineAdapter(Context context,List<CollectLine> lines){
		this.context = context;
		this.lines = lines;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		imageLoader = new ImageHelper(context);
	}
	
	@Override
	public int getCount() {
		return this.lines.size();
	}

	@Override
	public Object getItem(int position) {
		return this.lines.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		CollectLineViewHolder holderView;
		// Only a fresh view is inflated and searched for children. A recycled one brings its
		// holder in the tag.
		if(convertView == null){
			convertView = inflater.inflate(R.layout.item_list_collect_line, null);
			holderView = new CollectLineViewHolder();
			holderView.start = (TextView)convertView.findViewById(R.id.tv_collectline_item_start);
			holderView.end = (TextView)convertView.findViewById(R.id.tv_collectline_item_end);
			holderView.quantity = (TextView)convertView.findViewById(R.id.tv_collectline_item_quantity);
			// order is looked up here, but this adapter never sets it.
			holderView.order = (ImageView)convertView.findViewById(R.id.iv_collectline_item_order);
			
			convertView.setTag(holderView);
		}else{
			holderView = (CollectLineViewHolder)convertView.getTag();
		}
		
		holderView.start.setText(lines.get(position).getStart());
		holderView.end.setText(lines.get(position).getEnd());
		// getTime must hold a number that parses as a long, or this throws NumberFormatException.
		// The number is formatted by AppPreferences.formatTimestamp and shown in the quantity
		// view.
		holderView.quantity.setText(AppPreferences.formatTimestamp(Long.parseLong(lines.get(position).getTime())));
		return convertView;
	}

}
