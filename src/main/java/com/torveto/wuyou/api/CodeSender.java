/*
 * Requests a verification code of a given type for a phone number, and CodeSendHandler reports the
 * reply through callback.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.RegisterCallback;
import com.torveto.wuyou.util.HttpHelper;

public class CodeSender {

	public Context context;
	String type;
	
	public RegisterCallback callback;
	
	public CodeSender(Context context) {
		this.context = context;
	}
	
	public void sendCode(String type, String telphone) {
		// Kept for the handler to echo back; a second call before the first reply overwrites it,
		// so both replies report the later type.
		this.type = type;
		RequestParams params = new RequestParams();
		params.put("type", type);
		params.put("telphone", telphone);
		HttpHelper.getWithParams("http://app-server.example/Applicationimport/sendcode", params, new CodeSendHandler(this));		
	}

}
