/*
 * Confirm handler for deleting one rescue entry. It sends the logged-in user id and the row's id
 * to the presenter that belongs to the list the user is looking at.
 */
package com.torveto.wuyou.activity;

import android.content.DialogInterface;
import android.view.View;

import com.torveto.wuyou.util.AppPreferences;

//用户确认删除
class LovingHeartRescueDeleteListener implements DialogInterface.OnClickListener {
    final LovingHeartRescueActivity activity;
    final int position;

    LovingHeartRescueDeleteListener(LovingHeartRescueActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {

        // The list is chosen by which layout is visible at click time: myLayout uses myItems and
        // myDeletePresenter, and receptionLayout uses receptionItems and deletePresenter. If
        // neither layout is visible, nothing is deleted.
        if (activity.myLayout.getVisibility() == View.VISIBLE) {
            activity.myDeletePresenter.deleteMessage(AppPreferences.getUserInfo(activity.getApplicationContext()).getUser_id(), activity.myItems.get(position).getId());
        } else if (activity.receptionLayout.getVisibility() == View.VISIBLE) {
            activity.deletePresenter.deleteGroupMessage(AppPreferences.getUserInfo(activity.getApplicationContext()).getUser_id(), activity.receptionItems.get(position).getId());
        }

    }
}
