/*
 * Handler for LovingHeartRescueActivity that, on message 1, asks myPresenter to load the messages
 * for the stored user id; it ignores other message codes.
 */
package com.torveto.wuyou.activity;

import android.os.Handler;
import android.os.Message;

import com.torveto.wuyou.util.AppPreferences;

class UserIdHandler extends Handler {
    final LovingHeartRescueActivity activity;

    UserIdHandler(LovingHeartRescueActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.myPresenter.loadMessages(AppPreferences.getUserInfo(activity.getApplicationContext()).getUser_id());
                break;
        }
    }
}
