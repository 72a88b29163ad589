/*
 * Requests the advertisement list with a plain GET. AdListApiHandler parses the reply for
 * callback, which must be set before the reply arrives.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.torveto.wuyou.listener.AdvCallback;
import com.torveto.wuyou.util.HttpHelper;

public class AdListApi {

    public Context context;
    public AdvCallback callback;

    public AdListApi(Context context) {
        this.context = context;
    }

    public void loadAdvList() {
        HttpHelper.get("http://backend.example/Applicationimport/adlist", new AdListApiHandler(this));
    }
}
