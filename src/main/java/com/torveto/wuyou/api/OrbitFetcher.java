/*
 * Requests a user's recorded tracks and holds the lists that OrbitFetcherHandler fills from the
 * reply. The callback must be set before fetchOrbits because the handler reports through it.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.OrbitCallback;
import com.torveto.wuyou.model.OrbitInfo;
import com.torveto.wuyou.model.ZuoBiao;
import com.torveto.wuyou.util.HttpHelper;

import java.util.List;

public class OrbitFetcher {
    public Context context;
    public OrbitCallback callback;
    List<OrbitInfo> orbits;
    List<ZuoBiao> zuoBiaos;

    public OrbitFetcher(Context context) {
        this.context = context;
    }

    public void fetchOrbits(int uid){
        RequestParams param = new RequestParams();
        // The user id goes out as text under "userid".
        param.put("userid",uid + "");
        HttpHelper.getWithParams("http://server.example/Applicationimport/tracklist", param, new OrbitFetcherHandler(this));
    }

}
