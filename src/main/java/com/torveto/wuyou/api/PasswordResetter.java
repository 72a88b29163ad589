/*
 * Sends the new password, salt and phone number to the reset endpoint as request parameters,
 * passed as the caller supplies them. PasswordResetHandler reports back through callback, which
 * must be set before the reply.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.PasswordCallback;
import com.torveto.wuyou.util.HttpHelper;

public class PasswordResetter {

	public Context context;

	public PasswordCallback callback;

	public PasswordResetter(Context context) {
		this.context = context;
	}

	public void resetPassword(String password, String salt, String telphone) {
		RequestParams params = new RequestParams();
		params.put("password", password);
		params.put("salt", salt);
		params.put("telphone", telphone);
		HttpHelper.getWithParams("http://app-server.example/Applicationimport/resetpwd", params, new PasswordResetHandler(this));
	}
	
}
