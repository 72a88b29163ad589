/*
 * Turns the reply to a delete-saved-trip request into calls on the owning presenter's callback: a
 * transport failure becomes onDeleteFailed, and a success reply is read for its state and info
 * fields and passed on as onDeleteResult.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 路线导航功能中删除收藏行程功能
 */
class CollectDeleteHandler extends JsonHttpResponseHandler {
	final CollectRemovePresenter owner;

	CollectDeleteHandler(CollectRemovePresenter presenter) {
		owner = presenter;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,
			JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		// The callback is read when the reply arrives, so it must be set on the presenter before
		// then.
		owner.callback.onDeleteFailed();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		try {
			int state = response.getInt("state");
			String info = response.getString("info");
			owner.callback.onDeleteResult(state, info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
}
