/*
 * Requests a user's position records and holds the list and the last record that
 * SpoorFetcherHandler fills. The callback must be set before fetchSpoors.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.SpoorCallback;
import com.torveto.wuyou.model.Spoor;
import com.torveto.wuyou.util.HttpHelper;

import java.util.List;

public class SpoorFetcher {
    public Context context;
    List<Spoor> spoors;
    /**
     * The handler reuses this field for each parsed item, so after a reply it holds the last one.
     */
    Spoor spoor;
    public SpoorCallback callback;


    public SpoorFetcher(Context context) {
        this.context = context;
    }

    public void fetchSpoors (int id){
        RequestParams param = new RequestParams();
        param.put("userid",id + "");
        HttpHelper.getWithParams("http://server.example/Applicationimport/positioninglist", param, new SpoorFetcherHandler(this));
    }


}
