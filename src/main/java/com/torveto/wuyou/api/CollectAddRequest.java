/*
 * Sends a user's saved location, with its name and type, to the collect-add endpoint;
 * CollectAddHandler shows the reply, so no listener is needed.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.util.HttpHelper;

public class CollectAddRequest {

    public Context context;

    public CollectAddRequest(Context context) {
        this.context = context;
    }

    public void collectAdd(int userId,String lnglast,String addressname,String type) {
        RequestParams params = new RequestParams();
        // The integer id is turned into text by string concatenation, e.g. 42 becomes "42".
        params.put("userid",""+userId);
        params.put("lnglast",lnglast);
        params.put("type",type);
        params.put("addressname",addressname);
        HttpHelper.getWithParams("http://backend.example/Applicationimport/collectadd", params, new CollectAddHandler(this));
    }

}
