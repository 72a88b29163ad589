package com.torveto.wuyou.adapter;

import android.view.View;

/**
 * Passes an edit click, with the row position captured at bind time, to
 * SetContactAdapter.editContact.
 */
class EditContactListener implements View.OnClickListener
{
	private SetContactAdapter	outer;
	private int	position;

	EditContactListener(SetContactAdapter  outer, int position)
	{
		this.outer=outer;
		this.position=position;
	}

	@Override
	public void onClick(View view)
	{
		outer.editContact(position);
	}
}
