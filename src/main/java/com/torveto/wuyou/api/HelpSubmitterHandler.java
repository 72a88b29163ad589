/*
 * Reads the reply to a help submission and forwards its "status" and "info" to the submitter's
 * callback; a failed request calls onError instead.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class HelpSubmitterHandler extends JsonHttpResponseHandler {
    private final HelpSubmitter owner;

    HelpSubmitterHandler(HelpSubmitter owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        owner.callback.onError();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);

        try {
            // The status is passed on unread, so the callback decides what each value means.
            int status = response.getInt("status");
            String message = response.getString("info");
            // Both keys must be present; if either is missing, the JSONException skips this call.
            owner.callback.onSuccess(status,message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
