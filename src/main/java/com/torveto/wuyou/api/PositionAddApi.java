/*
 * Uploads a position for the user: the id as text, the lnglats string as given, and an address.
 * The reply goes to a plain JsonHttpResponseHandler and is not reported back.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.util.HttpHelper;

public class PositionAddApi {

    public Context context;

    public PositionAddApi(Context context) {
        this.context = context;
    }

    public void addPosition(int userId, String lnglats, String address) {
        RequestParams params = new RequestParams();
        params.put("userid", "" + userId);
        params.put("lnglats", lnglats);
        params.put("address", address);
        HttpHelper.getWithParams("http://backend.example/Applicationimport/positioningadd", params, new JsonHttpResponseHandler());
    }
}
