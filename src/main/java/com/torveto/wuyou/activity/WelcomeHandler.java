/*
 * Receives messages for the welcome screen but adds no handling of its own; every message goes to
 * the base Handler.
 */
package com.torveto.wuyou.activity;

import android.os.Handler;
import android.os.Message;

/**
 *  消息通知handler
 */
class WelcomeHandler extends Handler {
    final WelcomeActivity activity;

    WelcomeHandler(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
    }

}
