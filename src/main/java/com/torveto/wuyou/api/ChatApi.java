package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.util.HttpHelper;

/**
 * Sends a chat message (the JSON of a SendInfo) to a room, or to one user of it when "to" is set.
 */
public class ChatApi {

    public Context context;

    public ChatApi(Context context) {
        this.context = context;
    }

    /**
     * "info" is sent as given. The server's answer goes to ChatResponseHandler.
     */
    public void send(String info, String to, String room) {
        RequestParams params = new RequestParams();
        params.put("info", info);
        params.put("to", to);
        // The room is sent under the key "regionid".
        params.put("regionid", room);
        HttpHelper.getWithParams("http://app-server.example/Applicationimport/chat", params, new ChatResponseHandler(this));
    }
}
