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
        String Str = (String) args[0];
        // Strips the outer bracket pair, then each comma-separated entry keeps the text between
        // its first character and the character before the first colon.
        Str = Str.substring(1, Str.length()-1);

        String[] array = Str.split(",");
        // The list is replaced on each event, not appended to: a new one is filled here, so the
        // list the shown adapter holds is not changed on this thread.
        List<String> users = new ArrayList<String>();

        for (int i = 0 ; i < array.length; i++){

            String content = array[i].substring(1,array[i].indexOf(":")-1);

            users.add(content);

        }
        activity.onlineUsers = users;

        // Message 1 rebuilds the list on the UI thread, since this socket callback does not run on
        // it.
        activity.handler.sendEmptyMessageDelayed(1, 1000);


    }
}
