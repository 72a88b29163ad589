/*
 * Asks the server to delete one gmessage, identified by receiver id and message id;
 * GMessageDeleteHandler answers through the listener field, which must be set first.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.GMessageDeleteCallback;
import com.torveto.wuyou.util.HttpHelper;

public class GMessageDeleteRequest {

    public Context context;

    public GMessageDeleteRequest(Context context) {
        this.context = context;
    }

    public GMessageDeleteCallback listener;

    public void deleteGMessage(int receiveid,int id) {
        RequestParams params = new RequestParams();
        params.put("receiveid",""+receiveid);
        params.put("id",""+id);
        // The type is fixed at "2" for every call from this class.
        params.put("type","2");
        HttpHelper.getWithParams("http://backend.example/Applicationimport/gmessagedel", params, new GMessageDeleteHandler(this));
    }
}
