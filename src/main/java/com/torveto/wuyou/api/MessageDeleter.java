/*
 * Asks the server to delete message id for sender sendid, both sent as decimal strings and, unlike
 * the group variant, with no type. MessageDeleteHandler reports through callback.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.MessageDeleteCallback;
import com.torveto.wuyou.util.HttpHelper;

public class MessageDeleter {

	public Context context;

	public MessageDeleteCallback callback;

	public MessageDeleter(Context context) {
		this.context = context;
	}

	public void deleteMessage(int sendid, int id) {
		RequestParams params = new RequestParams();
		params.put("sendid", "" + sendid);
		params.put("id", "" + id);
		HttpHelper.getWithParams("http://app-server.example/Applicationimport/messagedel", params, new MessageDeleteHandler(this));
	}
}
