/*
 * Turns the server's JSON reply to a verification-code request into calls on the owning
 * CodeSender's callback. It passes back the type that sendCode stored on the sender.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class CodeSendHandler extends JsonHttpResponseHandler {
	
	CodeSender sender;
	
	CodeSendHandler(CodeSender sender) {
		this.sender = sender;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		sender.callback.onSendCodeFailed();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		// If status or info is missing, status stays 0 and no callback fires; any status other
		// than 1 or 100 also reaches no callback.
		int status = 0;
		String info = null;
		try {
			status = response.getInt("status");
			info = response.getString("info");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		if (status == 1) {
			sender.callback.onCodeSent(sender.type, info);
		} else if (status == 100) {
			sender.callback.onSendCodeRejected(sender.type, info);
		}
	}
}
