/*
 * Submits a new message to the message-add endpoint with the sender id, coordinates, address,
 * name, licence, phone and text. MessageSendHandler shows the reply as a toast, and nothing
 * returns to the caller.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.util.HttpHelper;

public class MessageSender {

	public Context context;
	
	public MessageSender(Context context) {
		this.context = context;
	}
	
	public void sendMessage(int sendid, String lnglats, String address, String username, String licence, String tel,  
			String content) {
		RequestParams params = new RequestParams();
		// sendid goes as its decimal string; the other values are passed as given.
		params.put("sendid", ""+sendid);
		params.put("lnglats", lnglats);
		params.put("address", address);
		params.put("username", username);
		params.put("licence", licence);
		params.put("tel", tel);
		params.put("content", content);
		HttpHelper.getWithParams("http://app-server.example/Applicationimport/messageadd", params, new MessageSendHandler(this));
	}
	
}
