/*
 * Confirm handler that asks receptionDeletePresenter to delete one received help entry, sending
 * the logged-in user id and the entry id.
 */
package com.torveto.wuyou.activity;

import android.content.DialogInterface;

import com.torveto.wuyou.util.AppPreferences;

//取消接收求助
class ContactFamilyHelpDeleteListener implements DialogInterface.OnClickListener {
    final ContactFamilyActivity activity;
    final int position;

    ContactFamilyHelpDeleteListener(ContactFamilyActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // position was captured when the dialog was built and is read against receptionHelps only
        // now, so that list must still hold the same row at this index.
        activity.receptionDeletePresenter.deleteGMessage(AppPreferences.getUserInfo(activity.getApplicationContext()).getUser_id(), activity.receptionHelps.get(position).getId());
    }
}
