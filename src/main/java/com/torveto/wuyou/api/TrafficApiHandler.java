/*
 * Turns the traffic reply's info object into a single TrafficMdl for onTrafficLoaded.
 * onTrafficFailed covers both a transport failure and a state other than 1, so the caller cannot
 * tell the two apart.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.torveto.wuyou.model.TrafficMdl;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class TrafficApiHandler extends JsonHttpResponseHandler {
    private final TrafficApi owner;

    TrafficApiHandler(TrafficApi owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        owner.callback.onTrafficFailed();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            if (response.getInt("state") == 1) {
                JSONObject info = response.getJSONObject("info");
                owner.callback.onTrafficLoaded(new TrafficMdl(info.getInt("id"), info.getInt("cityid"),
                        info.getString("traffic_start_date"), info.getString("title"), info.getString("date"),
                        info.getString("traffic_end_date")));
            } else {
                owner.callback.onTrafficFailed();
            }
        } catch (JSONException e) {
            // On a JSON error neither onTrafficLoaded nor onTrafficFailed runs.
            e.printStackTrace();
        }
    }
}
