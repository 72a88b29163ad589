/*
 * Asks the server to delete one group message for a receiver, and GroupMessageDeleteHandler
 * reports the outcome through callback.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.GroupMessageDeleteCallback;
import com.torveto.wuyou.util.HttpHelper;

public class GroupMessageDeleter {

	public Context context;

	public GroupMessageDeleteCallback callback;

	public GroupMessageDeleter(Context context) {
		this.context = context;
	}

	public void deleteGroupMessage(int receiveid, int id) {
		RequestParams params = new RequestParams();
		params.put("receiveid", "" + receiveid);
		params.put("id", "" + id);
		// Fixed at 1, the same type GroupMessageLoader sends when listing group messages.
		params.put("type", "1");
		HttpHelper.getWithParams("http://app-server.example/Applicationimport/gmessagedel", params,
				new GroupMessageDeleteHandler(this));
	}
}
