/*
 * Asks the server to delete one tcollect entry for a user, sending both ids as decimal text;
 * TCollectDeleteHandler answers through the listener field, which must be set before
 * deleteTCollect.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.DeleteCallback;
import com.torveto.wuyou.util.HttpHelper;

public class TCollectDeleteRequest {

    public Context context;

    public TCollectDeleteRequest(Context context) {
        this.context = context;
    }

    public DeleteCallback listener;

    public void deleteTCollect(int userId,int id) {
        RequestParams params = new RequestParams();
        params.put("userid",""+userId);
        params.put("id",""+id);
        HttpHelper.getWithParams("http://backend.example/Applicationimport/tcollectdel", params, new TCollectDeleteHandler(this));
    }
}
