/*
 * Applies the group-chat screen's online-user list on the handler's thread. On message 1 it builds
 * a new GroupChatAdapter from activity.onlineUsers, sets it on the first list, and switches the
 * tabs so the first one is shown. Other message codes are ignored.
 */
package com.torveto.wuyou.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.torveto.wuyou.R;
import com.torveto.wuyou.adapter.GroupChatAdapter;

class GroupChatHandler extends Handler {
    final GroupChatActivity activity;

    GroupChatHandler(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void dispatchMessage(Message msg) {
        switch (msg.what) {
            case 1:

                // The adapter is rebuilt from whatever onlineUsers holds when this message runs,
                // so a later list replacement shows only after another message 1.
                activity.groupChatAdapter = new GroupChatAdapter(activity.getApplicationContext(), activity.onlineUsers);

                activity.firstListView.setAdapter(activity.groupChatAdapter);

                // The first tab gets the selected background and a visible layout, while the
                // second is made transparent and hidden; each update therefore brings the first
                // tab to the front.
                activity.firstTabButton
                        .setBackgroundResource(R.drawable.groupchat_left_btn_bg);

                activity.firstTabLayout.setVisibility(View.VISIBLE);
                activity.secondTabButton
                        .setBackgroundResource(R.color.transparent);
                activity.secondTabLayout.setVisibility(View.GONE);




                break;
            default:
                break;
        }
    }
}
