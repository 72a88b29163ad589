/*
 * Sends the edited profile fields as query parameters, each already a string, the user id and sex
 * included. UserInfoEditApiHandler returns the saved profile through callback, which must be set
 * before the reply arrives.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.ProfileCallback;
import com.torveto.wuyou.util.HttpHelper;

public class UserInfoEditApi {

    public Context context;
    public ProfileCallback callback;

    public UserInfoEditApi(Context context) {
        this.context = context;
    }

    public void editUserInfo(String userId, String surname, String name, String sex, String birthday, String qq) {
        RequestParams params = new RequestParams();
        params.put("userid", userId);
        params.put("surname", surname);
        params.put("name", name);
        params.put("sex", sex);
        params.put("birthday", birthday);
        params.put("qq", qq);
        HttpHelper.getWithParams("http://backend.example/Applicationimport/useredit", params, new UserInfoEditApiHandler(this));
    }
}
