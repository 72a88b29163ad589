/*
 * Reports a message delete to the MessageDeleter's callback: a transport failure calls
 * onMessageDeleteFailed, and a parsed reply passes its info text to onMessageDeleted.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class MessageDeleteHandler extends JsonHttpResponseHandler {

	MessageDeleter deleter;

	MessageDeleteHandler(MessageDeleter deleter) {
		this.deleter = deleter;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		deleter.callback.onMessageDeleteFailed();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		try {
			// No status is checked, so info is forwarded whatever status the server reported; if
			// info is absent, the catch runs and no callback fires.
			String info = response.getString("info");
			deleter.callback.onMessageDeleted(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
