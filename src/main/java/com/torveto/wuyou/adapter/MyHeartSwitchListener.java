/*
 * Click handler for one row's switch icon in MyHeartAdapter's list. It acts only when that row's
 * entry has state 1: it shows the off icon, asks the adapter's editor to edit that message for the
 * stored user, then sends message 1 to the adapter's handler.
 */
package com.torveto.wuyou.adapter;

import android.view.View;

import com.torveto.wuyou.R;
import com.torveto.wuyou.util.AppPreferences;

/**
 * Switches one of the user's rescue messages off; message 1 has the list reloaded.
 */
class MyHeartSwitchListener implements View.OnClickListener {
	final MyHeartAdapter adapter;
	ContactFamilyHelp2ViewHolder holder;
	int position;

	MyHeartSwitchListener(MyHeartAdapter adapter, ContactFamilyHelp2ViewHolder holder, int position) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// Rows in any other state ignore the click. The position is fixed when the listener is
		// built, so it must still index hearts when the click comes.
		if (adapter.hearts.get(position).getState() == 1) {
			holder.switchIcon.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.off));
			adapter.editor.editMessage(AppPreferences.getUserInfo(adapter.context).getUser_id(),
					adapter.hearts.get(position).getId());
			adapter.handler.sendEmptyMessage(1);
		}
	}
}
