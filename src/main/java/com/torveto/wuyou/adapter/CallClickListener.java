package com.torveto.wuyou.adapter;

import android.view.View;

/**
 * Forwards a contact-button click to the adapter's handler as message 1.
 */
class CallClickListener implements View.OnClickListener
{

	private RepairPointAdapter outer;

	CallClickListener(RepairPointAdapter outer)
	{
		this.outer = outer;
	}

	@Override
	public void onClick(View view)
	{
		// Throws NullPointerException if the adapter was built with the no-argument constructor,
		// since handler is then null.
		outer.handler.sendEmptyMessage(1);
	}

}
