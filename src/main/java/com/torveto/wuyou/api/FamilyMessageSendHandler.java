/*
 * Handles the server's reply to a family message by showing the reply's "info" text as a toast on
 * the sender's context. On failure only the base handler runs.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.torveto.wuyou.util.ToastUtils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class FamilyMessageSendHandler extends JsonHttpResponseHandler {
    private final FamilyMessageSender owner;

    FamilyMessageSendHandler(FamilyMessageSender owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            String message = response.getString("info");
            // Whatever text the server returns is shown unchanged, whether it reports success or
            // not.
            ToastUtils.show(owner.context,message);


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
