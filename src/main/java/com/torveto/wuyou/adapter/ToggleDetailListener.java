/*
 * Toggles a repair point row's detail area from its current visibility. A visible area is hidden,
 * with the icon background set to the add drawable and the label changed. Otherwise the area is
 * shown with the reduce drawable and the other label.
 */
package com.torveto.wuyou.adapter;

import android.view.View;

import com.torveto.wuyou.R;

class ToggleDetailListener implements View.OnClickListener
{
	private RepairPointViewHolder	holder	= null;
	private RepairPointAdapter adapter;

	ToggleDetailListener(RepairPointViewHolder holder,  RepairPointAdapter adapter)
	{
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View view)
	{
		if (holder.detailLayout.getVisibility() == View.VISIBLE)
		{
			holder.toggleIcon.setBackgroundResource(R.drawable.add);
			holder.toggleText.setText("展开详情");
			holder.detailLayout.setVisibility(View.GONE);
		}
		else
		{
			holder.toggleIcon.setBackgroundResource(R.drawable.reduce);
			holder.toggleText.setText("关闭详情");
			holder.detailLayout.setVisibility(View.VISIBLE);
		}
	}
}
