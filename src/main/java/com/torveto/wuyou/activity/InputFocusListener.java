/*
 * Posts a task that hides the more-menu whenever the chat input gains focus.
 */
package com.torveto.wuyou.activity;

import android.os.Handler;
import android.util.Log;
import android.view.View;

/**
 * 设置消息输入框焦点监听
 */
class InputFocusListener implements View.OnFocusChangeListener {

    final ChatActivity activity;

    InputFocusListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (hasFocus) {
            Log.i("ChatView", "Input focus");
            // Posting defers the hide until the current focus change has finished on this thread's
            // looper.
            new Handler().post(new HideMoreMenuTask(this));
        }

    }
}
