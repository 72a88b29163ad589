/*
 * Sends the user id and entry id to the exigency edit endpoint, both as decimal text;
 * ExigencyEditHandler shows the reply as a toast.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.util.HttpHelper;

public class ExigencyEditRequest {

    public Context context;

    public ExigencyEditRequest(Context context) {
        this.context = context;
    }

    public void editExigency(int userId,int id) {
        RequestParams params = new RequestParams();
        params.put("userid",""+userId);
        params.put("id",""+id);
        HttpHelper.getWithParams("http://backend.example/Applicationimport/exigencyedit", params, new ExigencyEditHandler(this));
    }
}
