/*
 * Sends a registration request with the user's name, password, phone, email and salt.
 * UserRegistrarHandler stores the returned account in userInfo and passes it to callback, which
 * must be set before register.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.UserInfoCallback;
import com.torveto.wuyou.model.UserInfoMdl;
import com.torveto.wuyou.util.HttpHelper;

public class UserRegistrar {

    public Context context;
    public UserInfoCallback callback;
    public UserInfoMdl userInfo;

    public UserRegistrar(Context context) {
        this.context = context;
    }

    public void register (String username, String password,
                          String telphone, String email, String salt){
        RequestParams param = new RequestParams();
        param.put("username",username);
        param.put("password",password);
        param.put("telphone",telphone);
        param.put("email",email);
        param.put("salt",salt);
        // The fields go out as parameters of the helper's getWithParams request.
        HttpHelper.getWithParams("http://server.example/Applicationimport/register", param, new UserRegistrarHandler(this));
    }
}
