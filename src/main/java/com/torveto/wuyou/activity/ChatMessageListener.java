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
        JSONObject json;


        // Expects args[0] to be a JSON String; any other type throws ClassCastException, which is
        // not caught here.
        String data = (String) args[0];

        try {
            json = new JSONObject(data);
            // Each message carries its own fields to the main thread, where the handler sets them,
            // so a message that comes in before the last one is handled cannot overwrite it.
            activity.handler.obtainMessage(1, json).sendToTarget();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
