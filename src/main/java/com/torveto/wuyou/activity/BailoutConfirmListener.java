/*
 * Handles the confirm button of a delete dialog by asking the activity's delete presenter to
 * remove the help entry at the stored position for the logged-in user.
 */
package com.torveto.wuyou.activity;

import android.content.DialogInterface;

import com.torveto.wuyou.util.AppPreferences;

/**
 * 确认对话框点击处理
 */
class BailoutConfirmListener implements DialogInterface.OnClickListener {
    final BailoutActivity activity;
    final int position;

    BailoutConfirmListener(BailoutActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // helpList is read at click time, so position must still index the same entry when the
        // user confirms.
        activity.deletePresenter.deleteExigency(AppPreferences.getUserInfo(activity.getApplicationContext()).getUser_id(), activity.helpList.get(position).getId());
    }
}
