/*
 * Builds Warnning objects from the warning-list reply and passes them to onWarningsUpdated. Each
 * has its note, distance, type, id and a list of points. A transport failure calls
 * onNetworkTimeout, and a state other than 1 yields an empty list.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.amap.api.maps.model.LatLng;
import com.torveto.wuyou.model.Warnning;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NearbyWarningApiHandler extends JsonHttpResponseHandler {
    private final NearbyWarningApi owner;

    NearbyWarningApiHandler(NearbyWarningApi owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        owner.callback.onNetworkTimeout();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            List<Warnning> list = new ArrayList<>();
            if (response.getInt("state") == 1) {
                JSONArray array = response.getJSONArray("info");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // A fresh point list is made for each warning, so no two warnings share
                    // points.
                    List<LatLng> points = new ArrayList<>();
                    JSONArray lnglats = item.getJSONArray("lnglats");
                    for (int j = 0; j < lnglats.length(); j++) {
                        JSONObject point = lnglats.getJSONObject(j);
                        // Points arrive as objects with lat and log keys, and latitude goes first.
                        // For example {lat: 39.9, log: 116.4} gives LatLng(39.9, 116.4).
                        points.add(new LatLng(point.getDouble("lat"), point.getDouble("log")));
                    }
                    list.add(new Warnning(item.getString("note"), item.getInt("distance"), points,
                            item.getInt("type"), item.getInt("id")));
                }
            }
            owner.callback.onWarningsUpdated(list);
        } catch (JSONException e) {
            // One malformed warning drops the whole list, and onWarningsUpdated is not called.
            e.printStackTrace();
        }
    }
}
