/*
 * Requests the messages sent by one sender id. MessageListHandler stores them in messages and
 * reports through callback, which must be set before the reply arrives.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.LovingHeartListCallback;
import com.torveto.wuyou.model.LovingHeart;
import com.torveto.wuyou.util.HttpHelper;

import java.util.List;

public class MessageLoader {
	
	public Context context;
	/**
	 * Package-private so the handler can write it; replaced on each successful reply.
	 */
	List<LovingHeart> messages;
	
	public LovingHeartListCallback callback;
	
	public MessageLoader(Context context) {
		this.context = context;
	}
	
	public void loadMessages(int sendid) {
		RequestParams params = new RequestParams();
		params.put("sendid", ""+sendid);
		HttpHelper.getWithParams("http://app-server.example/Applicationimport/messagelist", params, new MessageListHandler(this));
	}

}
