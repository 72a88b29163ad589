/*
 * Fetches the scroll content for a fixed city id and leaves the reply to ScrollFetcherHandler,
 * which passes the "info" string to callback; callback must be set first.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.SloganCallback;
import com.torveto.wuyou.util.HttpHelper;

public class ScrollFetcher {
    public Context context;
    public SloganCallback callback;

    public ScrollFetcher(Context context) {
        this.context = context;
    }

    public void fetchScroll (){
        RequestParams param = new RequestParams();
        param.put("cityid","139");
        HttpHelper.getWithParams("http://server.example/Applicationimport/scroll", param, new ScrollFetcherHandler(this));
    }

}
