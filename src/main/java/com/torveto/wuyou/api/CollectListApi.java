/*
 * Requests the user's saved places of one type. CollectListApiHandler reports the reply's state
 * and the parsed list to callback, which must be set before the reply arrives.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.CollectLocationCallback;
import com.torveto.wuyou.util.HttpHelper;

public class CollectListApi {

    public Context context;
    public CollectLocationCallback callback;

    public CollectListApi(Context context) {
        this.context = context;
    }

    public void requestCollects(int userId, String type) {
        RequestParams params = new RequestParams();
        params.put("userid", "" + userId);
        params.put("type", type);
        HttpHelper.getWithParams("http://backend.example/Applicationimport/collectlist", params, new CollectListApiHandler(this));
    }
}
