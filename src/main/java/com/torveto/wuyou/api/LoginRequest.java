/*
 * Sends a username and password to the login endpoint and hands the reply to
 * UserInfoResponseHandler, which receives this request and so can reach its listener and user
 * fields.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.UserCallback;
import com.torveto.wuyou.model.UserInfoMdl;
import com.torveto.wuyou.util.HttpHelper;

public class LoginRequest {

    public Context context;

    public LoginRequest(Context context) {
        this.context = context;
    }

    public UserCallback listener;

    /**
     * Not assigned anywhere in this class.
     */
    public UserInfoMdl user;

    public void login(String username, String password) {
        RequestParams params = new RequestParams();
        params.put("username", username);
        params.put("password", password);
        HttpHelper.getWithParams("http://backend.example/Applicationimport/login", params, new UserInfoResponseHandler(this));
    }

}
