/*
 * Turns a click on a chat avatar into a handler message that carries the sender's name. Clicks on
 * the user's own messages are ignored. The listener is rebuilt on each bind, so the position it
 * holds matches the row.
 */
package com.torveto.wuyou.adapter;

import android.os.Bundle;
import android.view.View;

import com.torveto.wuyou.util.AppPreferences;

class AvatarClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int position;

    AvatarClickListener(ChatMessageAdapter adapter, int position) {

        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Compares the message's username with the stored user name, so only other people's
        // avatars post what=2 with a "username" extra to the adapter's handler.
        if (!adapter.messages.get(position).getUsername().equals(AppPreferences.getUserInfo(adapter.context).getUser_name())) {
            android.os.Message msg = new android.os.Message();
            Bundle bundle = new Bundle();
            bundle.putString("username", adapter.messages.get(position)
                    .getUsername());
            msg.what = 2;
            msg.setData(bundle);
            adapter.handler.sendMessage(msg);
        }
    }
}
