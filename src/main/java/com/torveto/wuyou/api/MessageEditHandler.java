/*
 * Shows the result of a message edit as a toast in the MessageEditor's context. A parsed reply
 * shows the server's info text and a transport failure shows a fixed message; no callback is
 * involved.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.torveto.wuyou.util.ToastUtils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class MessageEditHandler extends JsonHttpResponseHandler {

	MessageEditor editor;
	
	MessageEditHandler(MessageEditor editor){
		this.editor = editor;
	}
	
	
	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		ToastUtils.show(editor.context, "网络超时");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		try {
			// The reply's status is not read, and a reply without info shows nothing.
			String info = response.getString("info");
			ToastUtils.show(editor.context, info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
