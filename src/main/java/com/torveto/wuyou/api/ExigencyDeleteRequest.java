/*
 * Asks the server to delete one exigency entry for a user, identified by both ids;
 * ExigencyDeleteHandler reports back through the listener field, which must be set first.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.ExigencyDeleteCallback;
import com.torveto.wuyou.util.HttpHelper;

public class ExigencyDeleteRequest {

    public Context context;

    public ExigencyDeleteRequest(Context context) {
        this.context = context;
    }

    public ExigencyDeleteCallback listener;

    public void deleteExigency(int userId,int id) {
        RequestParams params = new RequestParams();
        params.put("userid",""+userId);
        // Both ids are sent as decimal text.
        params.put("id",""+id);
        HttpHelper.getWithParams("http://backend.example/Applicationimport/exigencydel", params, new ExigencyDeleteHandler(this));
    }
}
