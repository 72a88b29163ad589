/*
 * Hides the chat activity's more-menu when the keyboard's Done action is pressed.
 */
package com.torveto.wuyou.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 输入法完成动作监听，隐藏更多菜单
 */
class ChatEditorActionListener implements TextView.OnEditorActionListener{

    final ChatActivity activity;

    ChatEditorActionListener(ChatActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.setMoreMenuGone();
            Log.i("ChatView", "dismissMoreMenu()----------");
        }
        // Returning false leaves the action unconsumed, so the editor still carries out its
        // default Done handling.
        return false;
    }
}
