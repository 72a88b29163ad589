/*
 * Sends a GET request to delete one saved trip, identified by user id, item id and type, and lets
 * CollectDeleteHandler report the outcome through the public callback field, which the caller sets
 * before calling deleteCollect.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.AddressCallback;
import com.torveto.wuyou.util.HttpHelper;

/**
 * 路线导航功能中删除收藏行程功能的主持人
 */
public class CollectRemovePresenter {
	public Context context;
	public AddressCallback callback;

	public CollectRemovePresenter(Context context) {
		this.context = context;
	}

	public void deleteCollect(final int userid, final int id, final String type) {
		RequestParams params = new RequestParams();
		// Numbers are sent as decimal strings; for example, userid 42 becomes "42".
		params.put("userid", userid + "");
		params.put("type", type);
		params.put("id", id + "");
		HttpHelper.getWithParams("http://api.example/Applicationimport/collectdel",
				params, new CollectDeleteHandler(this));
	}

}
