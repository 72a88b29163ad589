/*
 * Parses a list of position records into Spoor objects on the owning SpoorFetcher and passes the
 * list to its callback, even when status is not 1 or parsing fails partway.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.torveto.wuyou.model.Spoor;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SpoorFetcherHandler extends JsonHttpResponseHandler {
    private final SpoorFetcher owner;

    SpoorFetcherHandler(SpoorFetcher owner) {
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
        owner.spoors = new ArrayList<>();
        try {
            // This reply uses the key "status", not "state" as the track replies do.
            int status = response.getInt("status");
            if (status ==1){
                JSONArray array = response.getJSONArray("info");
                // No length check is needed; an empty array just skips the loop.
                for (int i=0;i<array.length();i++){
                    JSONObject item = (JSONObject) array.get(i);
                    int id = item.getInt("id");
                    int userId = item.getInt("userid");
                    double latitude = item.getDouble("lat");
                    // Longitude is under "lng" here, and Spoor takes longitude before latitude.
                    double longitude = item.getDouble("lng");
                    String date = item.getString("date");
                    String place = item.getString("address");
                    owner.spoor = new Spoor(id,userId,longitude,latitude,date,place);
                    owner.spoors.add(owner.spoor);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Called after the try block, so a parse error on the fourth item still delivers the first
        // three.
        owner.callback.onSuccess(owner.spoors);
    }
}
