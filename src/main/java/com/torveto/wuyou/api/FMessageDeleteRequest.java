/*
 * Asks the server to delete one fmessage for a user, sending both ids as decimal text;
 * FMessageDeleteHandler answers through the listener field, which must be set before
 * deleteFMessage.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.FMessageDeleteCallback;
import com.torveto.wuyou.util.HttpHelper;

public class FMessageDeleteRequest {

    public Context context;

    public FMessageDeleteRequest(Context context) {
        this.context = context;
    }

    public FMessageDeleteCallback listener;

    public void deleteFMessage(int userId,int id) {
        RequestParams params = new RequestParams();
        params.put("userid",""+userId);
        params.put("id",""+id);
        HttpHelper.getWithParams("http://backend.example/Applicationimport/fmessagedel", params, new FMessageDeleteHandler(this));
    }
}
