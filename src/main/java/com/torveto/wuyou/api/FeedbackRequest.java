/*
 * Submits a feedback form to the feedback endpoint: nine integer answers, free text and a wish
 * field, together with the user id. FeedbackHandler reports the server's state through the
 * listener field, which must be set first.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.MessageCallback;
import com.torveto.wuyou.util.HttpHelper;

public class FeedbackRequest {

    public Context context;

    public FeedbackRequest(Context context) {
        this.context = context;
    }

    public MessageCallback listener;

    public void submitFeedback(int userId,int inputroad,int inputnotice,int inputarea,int inputpersonage,int inputbroadcast,
                               int inputinterconnect,int inputbreak,int inputlost,int inputhistory,String contents,String want) {
        RequestParams params = new RequestParams();
        params.put("userid",""+userId);
        // Each integer answer is sent as decimal text under a key shortened from its parameter
        // name, e.g. inputroad 3 becomes road="3".
        params.put("road",""+inputroad);
        params.put("notice",""+inputnotice);
        params.put("area",""+inputarea);
        params.put("personage",""+inputpersonage);
        params.put("broadcast",""+inputbroadcast);
        params.put("interconnect",""+inputinterconnect);
        params.put("break",""+inputbreak);
        params.put("lost",""+inputlost);
        params.put("history",""+inputhistory);
        params.put("contents",contents);
        params.put("want",want);
        HttpHelper.getWithParams("http://backend.example/Applicationimport/feedback", params, new FeedbackHandler(this));
    }
}
