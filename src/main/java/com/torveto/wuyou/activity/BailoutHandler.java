/*
 * Reloads the emergency help list for the logged-in user when message 1 arrives; any other what
 * value is ignored.
 */
package com.torveto.wuyou.activity;

import android.os.Handler;
import android.os.Message;

import com.torveto.wuyou.util.AppPreferences;

/**
 * 收到消息后重新请求数据
 */
class BailoutHandler extends Handler {

    final BailoutActivity activity;

    BailoutHandler(BailoutActivity activity) {
        this.activity = activity;
    }

    /**
     * Overriding dispatchMessage means posted Runnables and handleMessage are bypassed, and only
     * the what code is read.
     */
    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.helpListPresenter.loadExigencyList(AppPreferences.getUserInfo(activity.getApplicationContext()).getUser_id());
                break;
        }
    }
}
