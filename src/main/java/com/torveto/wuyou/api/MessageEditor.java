/*
 * Sends a message-edit request for one sender id and message id. MessageEditHandler shows the
 * outcome as a toast, using the context given here, so nothing returns to the caller.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.util.HttpHelper;

public class MessageEditor {

	public Context context;
	
	public MessageEditor(Context context) {
		this.context = context;
	}
	
	public void editMessage(int sendid, int id) {
		RequestParams params = new RequestParams();

		params.put("sendid", ""+sendid);
		params.put("id", ""+id);
		HttpHelper.getWithParams("http://app-server.example/Applicationimport/messageedit", params, new MessageEditHandler(this));
		
	}
	
}
