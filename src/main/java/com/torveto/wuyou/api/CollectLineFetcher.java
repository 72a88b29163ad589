/*
 * Requests a user's collected lines and holds the lists that CollectLineFetcherHandler fills from
 * the reply. The callback must be set before fetchCollectLines because the handler reports through
 * it.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.CollectLineCallback;
import com.torveto.wuyou.model.CollectLine;
import com.torveto.wuyou.model.ZuoBiao;
import com.torveto.wuyou.util.HttpHelper;

import java.util.List;

public class CollectLineFetcher {

    public Context context;
    public CollectLineCallback callback;
    List<CollectLine> collectLines;
    List<ZuoBiao> zuoBiaos;

    public CollectLineFetcher(Context context) {
        this.context = context;
    }

    public void fetchCollectLines(int uid){
        RequestParams param = new RequestParams();
        // The id is sent as text, so uid 42 goes out as "42".
        param.put("userid",uid + "");
        HttpHelper.getWithParams("http://server.example/Applicationimport/tcollectlist", param, new CollectLineFetcherHandler(this));
    }
}
