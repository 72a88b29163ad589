/*
 * Requests a user's exigency list; ExigencyListHandler fills helpList and calls the listener,
 * which must be set before loadExigencyList.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.FamilyHelp2Callback;
import com.torveto.wuyou.model.ContactFamilyHelp2;
import com.torveto.wuyou.util.HttpHelper;

import java.util.List;

public class ExigencyListRequest {

    /**
     * Null until the first successful reply, then replaced with a new list on each one.
     */
    List<ContactFamilyHelp2> helpList;

    public Context context;

    public ExigencyListRequest(Context context) {
        this.context = context;
    }

    public FamilyHelp2Callback listener;

    public void loadExigencyList(int userId) {
        RequestParams params = new RequestParams();
        params.put("userid",""+userId);
        HttpHelper.getWithParams("http://backend.example/Applicationimport/exigencylist", params, new ExigencyListHandler(this));
    }
}
