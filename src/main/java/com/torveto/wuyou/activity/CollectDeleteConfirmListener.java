/*
 * Deletes the favourite at the stored position when the dialog is confirmed. The list is chosen by
 * which layout is visible: the address layout deletes from addresses with type "1", and the line
 * layout deletes from lines.
 */
package com.torveto.wuyou.activity;

import android.content.DialogInterface;
import android.view.View;

import com.torveto.wuyou.util.AppPreferences;

/**
 * 删除对话框确认
 */
class CollectDeleteConfirmListener implements DialogInterface.OnClickListener {

    final CollectActivity activity;

    final int position;

    CollectDeleteConfirmListener(CollectActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // If neither layout is visible, nothing is deleted.
        if (activity.addDataLayout.getVisibility() == View.VISIBLE) {
            activity.removePresenter.deleteCollect(AppPreferences.getUserInfo(activity.getApplicationContext()).getUser_id(), activity.addresses.get(position).getId(), "1");
        } else if (activity.lineDataLayout.getVisibility() == View.VISIBLE) {
            activity.lineDeletePresenter.deleteTCollect(AppPreferences.getUserInfo(activity.getApplicationContext()).getUser_id(), activity.lines.get(position).getId());
        }

    }

}
