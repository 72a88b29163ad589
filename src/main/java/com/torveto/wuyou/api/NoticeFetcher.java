/*
 * Requests the road notices for a city and holds four lists that NoticeFetcherHandler fills from
 * the reply's "p", "j", "g" and "jin" arrays before passing them to callback.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.RoadNoticeCallback;
import com.torveto.wuyou.model.RoadNotice;
import com.torveto.wuyou.util.HttpHelper;

import java.util.List;

public class NoticeFetcher {

    public Context context;
    public RoadNoticeCallback callback;
    List<RoadNotice> pNotices;
    List<RoadNotice> jNotices;
    List<RoadNotice> gNotices;
    List<RoadNotice> jinNotices;

    public NoticeFetcher(Context context) {
        this.context = context;
    }

    public void fetchNotices (int cityId){
        RequestParams param = new RequestParams();
        // The city id is sent as text, so 5 goes out as "5".
        param.put("cityid",cityId + "");
        HttpHelper.getWithParams("http://server.example/Applicationimport/notice", param, new NoticeFetcherHandler(this));
    }
}
