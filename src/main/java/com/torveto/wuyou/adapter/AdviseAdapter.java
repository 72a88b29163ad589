/*
 * Binds a list of AdviseMdl records to list rows, each showing the record's connections text and a
 * label chosen by its state; state 3 also shows the answer and an icon. getView inflates a row
 * once and caches its views in an AdviseViewHolder stored as the row's tag. When the list hands
 * back a recycled row, those cached views are reused.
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
import com.torveto.wuyou.model.AdviseMdl;

import java.util.List;

public class AdviseAdapter extends BaseAdapter
{
	private Context context;
	private List<AdviseMdl> advises;

	/**
	 * The list is held by reference, so after the owner changes it, notifyDataSetChanged is needed
	 * for rows to follow.
	 */
	public AdviseAdapter(Context context, List<AdviseMdl> advises)
	{
		this.context = context;
		this.advises = advises;
	}

	@Override
	public int getCount()
	{
		return advises.size();
	}

	@Override
	public Object getItem(int position)
	{
		return advises.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		// Ids equal positions, so an id follows the slot, not the record, when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		LayoutInflater inflater = LayoutInflater.from(context);
		AdviseViewHolder holder;
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.advise_lv_item, null);
			holder = new AdviseViewHolder();
			holder.connectionsView = (TextView) convertView.findViewById(R.id.textView2);
			holder.answerView = (TextView) convertView.findViewById(R.id.textView5);
			holder.stateView = (TextView) convertView.findViewById(R.id.textView3);
			holder.iconView = (ImageView)convertView.findViewById(R.id.iv_h);
			convertView.setTag(holder);
		}
		else
		{
			holder = (AdviseViewHolder) convertView.getTag();
		}
		holder.connectionsView.setText(advises.get(position).getConnections());
		// The answer and icon belong to state 3 alone; a recycled row's are cleared first.
		holder.answerView.setText("");
		holder.iconView.setBackground(null);
		// Only states 1, 2 and 3 set the state label.
		if (advises.get(position).getState()==1)
		{
			holder.stateView.setText("未处理");
		}
		else if (advises.get(position).getState()==2)
		{
			holder.stateView.setText("处理中");
		}
		else if (advises.get(position).getState()==3)
		{
			holder.stateView.setText("已处理");
			holder.answerView.setText(advises.get(position).getAnswer());
			holder.iconView.setBackground(context.getResources().getDrawable(R.drawable.hand_up));
		}
		return convertView;
	}

}
