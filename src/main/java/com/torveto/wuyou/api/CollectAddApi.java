/*
 * Adds an orbit to the user's collection by sending the user id and orbit id as strings. The reply
 * goes to a plain JsonHttpResponseHandler and is not reported back to the caller.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.util.HttpHelper;

public class CollectAddApi {

    public Context context;

    public CollectAddApi(Context context) {
        this.context = context;
    }

    public void collectOrbit(int userId, int orbitId) {
        RequestParams params = new RequestParams();
        params.put("userid", "" + userId);
        params.put("id", "" + orbitId);
        HttpHelper.getWithParams("http://backend.example/Applicationimport/tcollectadd", params, new JsonHttpResponseHandler());
    }
}
