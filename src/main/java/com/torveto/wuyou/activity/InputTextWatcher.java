/*
 * Shows the send button while the chat input holds text, and the attach button when it is empty.
 */
package com.torveto.wuyou.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * 输入文字监听器
 */
class InputTextWatcher implements TextWatcher {

    final ChatActivity activity;

    /**
     * Holds the text seen by onTextChanged. afterTextChanged runs after it for the same edit, so
     * this is the current content.
     */
    private CharSequence lastText;

    InputTextWatcher(ChatActivity activity){
        this.activity = activity;
        this.lastText  = "";
    }

    @Override
    public void afterTextChanged(Editable s) {

        // When the input becomes empty, for example after the last character is deleted, the
        // attach button returns.
        if (lastText.length() > 0) {
            activity.addFileButton.setVisibility(View.GONE);
            activity.sendMsgButton.setVisibility(View.VISIBLE);
        } else {
            activity.addFileButton.setVisibility(View.VISIBLE);
            activity.sendMsgButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {

        lastText = s;
    }

}
