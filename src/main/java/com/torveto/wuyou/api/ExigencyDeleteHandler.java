/*
 * Handles the reply to an exigency delete, giving the listener the server's info text on success
 * or a bare failure call on network errors.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ExigencyDeleteHandler extends JsonHttpResponseHandler {

    ExigencyDeleteRequest request;

    ExigencyDeleteHandler(ExigencyDeleteRequest request) {
        this.request = request;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        // The listener is dereferenced directly, so it must be non-null here.
        request.listener.onExigencyDeleteFailure();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            String info = response.getString("info");
            request.listener.onExigencyDeleted(info);
        } catch (JSONException e) {
            // A reply with no info key ends here without any callback.
            e.printStackTrace();
        }
    }
}
