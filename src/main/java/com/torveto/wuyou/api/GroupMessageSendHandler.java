/*
 * Reply handler for GroupMessageSender that only runs the library's default success and failure
 * handling, so neither outcome reaches the caller or the user.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

class GroupMessageSendHandler extends JsonHttpResponseHandler {

	GroupMessageSender adder;

	GroupMessageSendHandler(GroupMessageSender adder) {
		this.adder = adder;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers,
			Throwable throwable, JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
	}
}
