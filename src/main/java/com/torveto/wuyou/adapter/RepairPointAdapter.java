/*
 * Drives a list of ten repair point rows that carry no data item: getItem returns null, and
 * getView only inflates and wires the row. Each bind attaches a new ToggleDetailListener, which
 * shows or hides the row's detail area. It also attaches a new CallClickListener, which posts a
 * message to the CarAidHandler held here. The handler field is package-private so that listener
 * can reach it.
 */
package com.torveto.wuyou.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.activity.CarAidHandler;

import java.util.ArrayList;
import java.util.List;

public class RepairPointAdapter extends BaseAdapter
{
	private LayoutInflater	inflater;
	/**
	 * Set only by the two-argument constructor; the no-argument constructor leaves it and the
	 * inflater null, so getView needs the other constructor.
	 */
	CarAidHandler		handler;
	private Context			context;
	private List<Boolean>	expandStates	= new ArrayList<Boolean>();

	public RepairPointAdapter()
	{
	}

	public RepairPointAdapter(Context context, CarAidHandler handler)
	{
		this.handler = handler;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.context = context;
		for (int i = 0; i < 10; i++)
		{
			expandStates.add(i, false);
		}
	}

	@Override
	public int getCount()
	{
		// The row count is fixed at ten.
		return 10;
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		RepairPointViewHolder holder;
		if (convertView == null)
		{
			convertView = inflater.inflate(R.layout.repair_point_ls_item, null);
			holder = new RepairPointViewHolder();
			holder.titleLayout = (RelativeLayout) convertView
					.findViewById(R.id.relativeLayout1);
			holder.titleView1 = (TextView) convertView
					.findViewById(R.id.textView1);
			holder.toggleText = (TextView) convertView
					.findViewById(R.id.textView2);
			holder.toggleIcon = (ImageView) convertView
					.findViewById(R.id.imageView1);
			holder.detailLayout = (RelativeLayout) convertView
					.findViewById(R.id.relativeLayout2);
			holder.detailTitle1 = (TextView) convertView
					.findViewById(R.id.textView1_2);
			holder.detailTitle2 = (TextView) convertView
					.findViewById(R.id.textView2_2);
			holder.detailTitle3 = (TextView) convertView
					.findViewById(R.id.textView3_2);
			holder.detailTitle4 = (TextView) convertView
					.findViewById(R.id.textView4_2);
			holder.contactButton = (Button) convertView
					.findViewById(R.id.btn_contact);
			holder.evaluateButton = (Button) convertView
					.findViewById(R.id.btn_evaluate);
			convertView.setTag(holder);
		}
		else
		{
			holder = (RepairPointViewHolder) convertView.getTag();
		}
		// A new listener is made on each bind; since the holder is this view's own tag, the toggle
		// always acts on this row's views.
		holder.titleLayout.setOnClickListener(new ToggleDetailListener(holder,
				this));
		holder.contactButton.setOnClickListener(new CallClickListener(this));
		return convertView;
	}

}
