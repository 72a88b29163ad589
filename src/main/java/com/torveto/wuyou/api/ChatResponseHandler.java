/*
 * Handles the JSON reply to a chat request: a success passes through the library's base handler
 * and is then logged verbosely with the whole response, and a failure is only handed to the base
 * handler.
 */
package com.torveto.wuyou.api;

import android.util.Log;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class ChatResponseHandler extends JsonHttpResponseHandler {
	/**
	 * Chat对象
	 */
	final ChatApi chatApi;

	ChatResponseHandler(ChatApi chatApi) {
		this.chatApi = chatApi;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,
			JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		// The response object's string form is concatenated into the message logged under the tag.
		Log.v("ly", "@@ChatSendDao@onSuccess@@@arg1@@@@@@@@@"+response);
	}

}
