/*
 * Sends a coordinate string to the address lookup endpoint; AddressHandler reads the reply and
 * calls the listener field, so set listener before calling loadAddress.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.AddressLoadCallback;
import com.torveto.wuyou.util.HttpHelper;

public class AddressRequest {

    public Context context;

    public AddressRequest(Context context) {
        this.context = context;
    }

    public AddressLoadCallback listener;

    public void loadAddress(String lnglats) {
        RequestParams params = new RequestParams();
        // The value is passed through as given, with no format check here.
        params.put("lnglats",lnglats);
        HttpHelper.getWithParams("http://backend.example/Applicationimport/getaddress", params, new AddressHandler(this));
    }

}
