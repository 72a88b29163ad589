/*
 * Asks for the traffic info of a region, sent as the cityid parameter. TrafficApiHandler reports
 * the result to callback, which must be set before the reply arrives.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.TrafficMdlCallback;
import com.torveto.wuyou.util.HttpHelper;

public class TrafficApi {

    public Context context;
    public TrafficMdlCallback callback;

    public TrafficApi(Context context) {
        this.context = context;
    }

    public void requestTraffic(int regionId) {
        RequestParams params = new RequestParams();
        params.put("cityid", "" + regionId);
        HttpHelper.getWithParams("http://backend.example/Applicationimport/traffic", params, new TrafficApiHandler(this));
    }
}
