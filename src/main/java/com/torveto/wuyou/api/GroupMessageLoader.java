/*
 * Requests the group messages addressed to one receiver id, with type fixed at 1.
 * GroupMessageListHandler stores the parsed list in groupMessages and reports through callback,
 * which must be set before the reply arrives.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.LovingHeartCallback;
import com.torveto.wuyou.model.LovingHeart;
import com.torveto.wuyou.util.HttpHelper;

import java.util.List;

public class GroupMessageLoader {
	
	public Context context;
	List<LovingHeart> groupMessages;
	
	public LovingHeartCallback callback;
	
	public GroupMessageLoader(Context context) {
		this.context = context;
	}
	
	public void loadGroupMessages(int receiveid) {
		RequestParams params = new RequestParams();
		params.put("receiveid", ""+receiveid);
		params.put("type", "1");
		HttpHelper.getWithParams("http://app-server.example/Applicationimport/gmessagelist", params, new GroupMessageListHandler(this));
	}

}
