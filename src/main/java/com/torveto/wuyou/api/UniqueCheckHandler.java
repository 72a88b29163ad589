/*
 * Maps a uniqueness-check reply onto the UniqueChecker's callback and echoes back the type that
 * checkUnique stored. Status 1 calls onCheckSucceeded and status 100 calls onCheckRejected, each
 * with the server's info; a transport failure calls onCheckFailed.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class UniqueCheckHandler extends JsonHttpResponseHandler {
	
	UniqueChecker checker;
	
	UniqueCheckHandler(UniqueChecker checker) {
		this.checker = checker;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		checker.callback.onCheckFailed();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		// 0 is the fallback when status is unreadable; it and any other value outside 1 and 100
		// call nothing.
		int status = 0;
		String info = null;
		try {
			status = response.getInt("status");
			info = response.getString("info");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (status == 1) {
			checker.callback.onCheckSucceeded(checker.type, info);
		} else if (status == 100) {
			checker.callback.onCheckRejected(checker.type, info);
		}
	}
}
