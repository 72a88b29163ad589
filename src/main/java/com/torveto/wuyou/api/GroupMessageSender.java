/*
 * Submits a group-message add request for a receiver id and message id, both sent as decimal
 * strings. The reply goes to GroupMessageSendHandler and nothing is reported back to the caller.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.util.HttpHelper;

public class GroupMessageSender {

	public Context context;

	public GroupMessageSender(Context context) {
		this.context = context;
	}

	public void addGroupMessage(int receiveid, int id) {
		RequestParams params = new RequestParams();
		params.put("receiveid", "" + receiveid);
		params.put("id", "" + id);
		HttpHelper.getWithParams("http://app-server.example/Applicationimport/gmessageadd", params,
				new GroupMessageSendHandler(this));
	}
}
