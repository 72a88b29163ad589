/*
 * Forwards a click to SetContactAdapter.editContact with the position captured when getView bound
 * the row.
 */
package com.torveto.wuyou.adapter;

import android.view.View;

class EditContactListener implements View.OnClickListener
{
	private SetContactAdapter	adapter;
	private int	position;

	EditContactListener(SetContactAdapter  adapter, int position)
	{
		this.adapter=adapter;
		this.position=position;
	}

	@Override
	public void onClick(View view)
	{
		adapter.editContact(position);
	}
}
