/*
 * Handles the reply to a feedback submission, passing the server's integer state code to the
 * listener, or a failure call on network or HTTP errors.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class FeedbackHandler extends JsonHttpResponseHandler {

    FeedbackRequest request;

    FeedbackHandler(FeedbackRequest request) {
        this.request = request;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        request.listener.onFeedbackFailure();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            int state = response.getInt("state");
            // The code is passed on without interpretation; the listener decides what each value
            // means.
            request.listener.onFeedbackResult(state);
        } catch (JSONException e) {
            // A missing state leaves the listener uncalled.
            e.printStackTrace();
        }
    }
}
