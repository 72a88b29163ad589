package com.torveto.wuyou.activity;

import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;

class GroupChatSocketListener implements Emitter.Listener {
    final GroupChatActivity activity;

    GroupChatSocketListener(GroupChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object... args) {
        String data = (String) args[0];
        // Strips the outer bracket pair, then each comma-separated entry keeps the text between
        // its first character and the character before the first colon.
        data = data.substring(1, data.length()-1);

        String[] entries = data.split(",");
        // The list is replaced on each event, not appended to: a new one is filled here, so the
        // list the shown adapter holds is not changed on this thread.
        List<String> users = new ArrayList<String>();

        for (int i = 0 ; i < entries.length; i++){

            String name = entries[i].substring(1,entries[i].indexOf(":")-1);

            users.add(name);

        }
        activity.onlineUsers = users;

        // Message 1 rebuilds the list on the UI thread, since this socket callback does not run on
        // it.
        activity.handler.sendEmptyMessageDelayed(1, 1000);


    }
}
