/*
 * Turns a click into an empty message with code 1 on the owning RepairPointAdapter's handler, read
 * through that adapter's package-private field.
 */
package com.torveto.wuyou.adapter;

import android.view.View;

class CallClickListener implements View.OnClickListener
{

	private RepairPointAdapter adapter;

	CallClickListener(RepairPointAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onClick(View view)
	{
		adapter.handler.sendEmptyMessage(1);
	}

}
