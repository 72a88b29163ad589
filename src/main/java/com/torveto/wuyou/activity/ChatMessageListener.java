package com.torveto.wuyou.activity;

import io.socket.emitter.Emitter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息接收监听
 */
class ChatMessageListener implements Emitter.Listener {
    final ChatActivity activity;

    ChatMessageListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object... args) {
        JSONObject obj;


        // Expects args[0] to be a JSON String; any other type throws ClassCastException, which is
        // not caught here.
        String data = (String) args[0];

        try {
            obj = new JSONObject(data);
            activity.chatTitle = obj.getString("username");
            activity.chatAvatar = obj.getString("content");
            activity.chatPhone = obj.getString("type");
            activity.chatNickname = obj.getString("sendtime");
            activity.chatSessionId = obj.getString("all");
            // "to" is only read for a non-broadcast message, so chatRemark keeps its previous
            // value when "all" is "true".
            if (activity.chatSessionId.equals("false")) {
                activity.chatRemark = obj.getString("to");
            }
            activity.handler.sendEmptyMessage(1);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
