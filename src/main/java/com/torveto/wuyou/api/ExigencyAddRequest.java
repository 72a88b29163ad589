/*
 * Sends a user's exigency entry with content, name and phone to the add endpoint;
 * ExigencyAddHandler reports the outcome through the listener field, which must be assigned before
 * addExigency runs.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.ExigencyAddCallback;
import com.torveto.wuyou.util.HttpHelper;

public class ExigencyAddRequest {

    public Context context;

    public ExigencyAddRequest(Context context) {
        this.context = context;
    }

    public ExigencyAddCallback listener;

    public void addExigency(int userId, String content,String username,String tel) {
        RequestParams params = new RequestParams();
        // Ids go out as decimal text, e.g. 7 becomes "7".
        params.put("userid",""+userId);
        params.put("content",content);
        params.put("username",username);
        params.put("tel",tel);
        HttpHelper.getWithParams("http://backend.example/Applicationimport/exigencyadd", params, new ExigencyAddHandler(this));
    }

}
