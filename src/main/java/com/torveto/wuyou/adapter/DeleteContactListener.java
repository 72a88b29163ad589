/*
 * Forwards a click to SetContactAdapter.deleteContact with the row position fixed when getView
 * made this listener.
 */
package com.torveto.wuyou.adapter;

import android.view.View;

class DeleteContactListener implements View.OnClickListener
{

	private SetContactAdapter	adapter;
	private int	position;

	DeleteContactListener( SetContactAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view)
	{
		adapter.deleteContact(position);
	}
}
