/*
 * Fetches the current warning list with a plain GET. NearbyWarningApiHandler parses it and reports
 * to callback, which must be set first.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.torveto.wuyou.listener.WarningCallback;
import com.torveto.wuyou.util.HttpHelper;

public class NearbyWarningApi {

    public Context context;
    public WarningCallback callback;

    public NearbyWarningApi(Context context) {
        this.context = context;
    }

    public void requestNearbyWarnings() {
        HttpHelper.get("http://backend.example/Applicationimport/warninglist", new NearbyWarningApiHandler(this));
    }
}
