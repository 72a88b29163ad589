/*
 * Sends a phone number and username to the check endpoint; UsernamePhoneCheckHandler reports
 * whether the pair passed through the listener field, which must be set before checkUsernamePhone.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.ModifyPwdCallback;
import com.torveto.wuyou.util.HttpHelper;

public class UsernamePhoneCheckRequest {

    public Context context;

    public UsernamePhoneCheckRequest(Context context) {
        this.context = context;
    }

    public ModifyPwdCallback listener;

    public void checkUsernamePhone(String telphone, String username) {
        RequestParams params = new RequestParams();
        params.put("telphone", telphone);
        params.put("username", username);
        HttpHelper.getWithParams("http://backend.example/Applicationimport/username_phone_check", params, new UsernamePhoneCheckHandler(this));
    }

}
