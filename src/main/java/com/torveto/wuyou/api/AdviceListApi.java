/*
 * Fetches the feedback entries of one user. AdviceListApiHandler hands the parsed list to
 * callback, which must be assigned before the request completes.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.AdviseCallback;
import com.torveto.wuyou.util.HttpHelper;

public class AdviceListApi {

    public Context context;
    public AdviseCallback callback;

    public AdviceListApi(Context context) {
        this.context = context;
    }

    public void requestAdvices(int userId) {
        RequestParams params = new RequestParams();
        params.put("userid", "" + userId);
        HttpHelper.getWithParams("http://backend.example/Applicationimport/advicelist", params, new AdviceListApiHandler(this));
    }
}
