/*
 * Flips a road notice row between expanded and collapsed by reading the detail area's current
 * visibility. A visible area becomes gone with the add drawable; any other visibility becomes
 * visible with the reduce drawable. The open text changes to match.
 */
package com.torveto.wuyou.adapter;

import android.view.View;

import com.torveto.wuyou.R;

class RoadNoticeToggleListener implements View.OnClickListener
{

	private RoadNoticeAdapter adapter;
	RoadNoticeViewHolder holder;

	public RoadNoticeToggleListener(RoadNoticeAdapter adapter,
			RoadNoticeViewHolder holder)
	{
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View view)
	{
		if (holder.inforLayout.getVisibility() == View.VISIBLE)
		{
			holder.inforLayout.setVisibility(View.GONE);
			holder.operImage.setImageResource(R.drawable.add);
			holder.openText.setText("展开详情");
		}
		else
		{
			holder.operImage.setImageResource(R.drawable.reduce);
			holder.inforLayout.setVisibility(View.VISIBLE);
			holder.openText.setText("收起详情");
		}
	}

}
