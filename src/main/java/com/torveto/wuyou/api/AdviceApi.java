/*
 * Submits user feedback as GET query parameters: the user id as text, plus the contact name, the
 * contact method and the content. The reply goes to a bare JsonHttpResponseHandler, so the outcome
 * is not reported to the caller.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.util.HttpHelper;

public class AdviceApi {

    public Context context;

    public AdviceApi(Context context) {
        this.context = context;
    }

    public void submitAdvice(int userId, String connections, String contactway, String contents) {
        RequestParams params = new RequestParams();
        params.put("userid", "" + userId);
        params.put("connections", connections);
        params.put("contactway", contactway);
        params.put("contents", contents);
        HttpHelper.getWithParams("http://backend.example/Applicationimport/adviceadd", params, new JsonHttpResponseHandler());
    }
}
