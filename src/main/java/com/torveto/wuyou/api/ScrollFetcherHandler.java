/*
 * Passes the "info" string of the scroll reply to the fetcher's callback, or calls onError when
 * the request fails.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ScrollFetcherHandler extends JsonHttpResponseHandler {
    private final ScrollFetcher owner;

    ScrollFetcherHandler(ScrollFetcher owner) {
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
            // The value is taken as a string with no status check first; a reply without "info"
            // skips the callback.
            String url = response.getString("info");

            owner.callback.onSuccess(url);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
