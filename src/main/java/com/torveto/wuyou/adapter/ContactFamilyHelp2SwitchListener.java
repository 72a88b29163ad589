/*
 * Handles a tap on a help request's on/off icon. It acts only while the request is on, that is
 * while onoff is 1. It then shows the off icon, asks ExigencyEditRequest to edit that request for
 * the current user id, and posts empty message 1 to the adapter's handler.
 */
package com.torveto.wuyou.adapter;

import android.view.View;

import com.torveto.wuyou.R;
import com.torveto.wuyou.util.AppPreferences;

class ContactFamilyHelp2SwitchListener implements View.OnClickListener {
    final ContactFamilyHelp2Adapter adapter;
    ContactFamilyHelp2ViewHolder holder;
    int position;

    public ContactFamilyHelp2SwitchListener(ContactFamilyHelp2Adapter adapter, ContactFamilyHelp2ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // A tap while onoff is anything other than 1 does nothing.
        if (adapter.helps.get(position).getOnoff() == 1) {
            holder.switchIcon.setImageDrawable(adapter.context.getResources().getDrawable(R.drawable.off));
            adapter.repository.editExigency(AppPreferences.getUserInfo(adapter.context).getUser_id(), adapter.helps.get(position).getId());
            adapter.handler.sendEmptyMessage(1);
        }
    }
}
