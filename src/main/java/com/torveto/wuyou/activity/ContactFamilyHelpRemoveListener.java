/*
 * Confirm handler that asks sendsDeletePresenter to delete one sent help entry, sending the
 * logged-in user id and the entry id.
 */
package com.torveto.wuyou.activity;

import android.content.DialogInterface;

import com.torveto.wuyou.util.AppPreferences;

//取消发送求助
class ContactFamilyHelpRemoveListener implements DialogInterface.OnClickListener {
    final ContactFamilyActivity activity;
    final int position;

    ContactFamilyHelpRemoveListener(ContactFamilyActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // position was fixed when the dialog was built and indexes sendsHelps only at click time,
        // so the list must not have shrunk or reordered meanwhile.
        activity.sendsDeletePresenter.deleteFMessage(AppPreferences.getUserInfo(activity.getApplicationContext()).getUser_id(), activity.sendsHelps.get(position).getId());
    }
}
