/*
 * Converts the collect-list reply into CollectLocation entries for the owner's callback. The
 * reply's state code is passed along with the list, so the caller can tell a state other than 1
 * from a successful but empty result. A transport failure calls onAddressTimeout instead.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.amap.api.navi.model.NaviLatLng;
import com.torveto.wuyou.model.CollectLocation;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CollectListApiHandler extends JsonHttpResponseHandler {
    private final CollectListApi owner;

    CollectListApiHandler(CollectListApi owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        owner.callback.onAddressTimeout();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            int status = response.getInt("state");
            List<CollectLocation> list = new ArrayList<>();
            if (status == 1) {
                JSONArray array = response.getJSONArray("info");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // lnglast holds longitude, then latitude, separated by a comma.
                    String[] lnglat = item.getString("lnglast").split(",");
                    // NaviLatLng takes latitude first, so the two parts are swapped. For example
                    // "116.4,39.9" becomes NaviLatLng(39.9, 116.4).
                    NaviLatLng point = new NaviLatLng(Double.parseDouble(lnglat[1]), Double.parseDouble(lnglat[0]));
                    list.add(new CollectLocation(item.getInt("id"), item.getString("addressname"), point,
                            item.getString("address")));
                }
            }
            owner.callback.onAddressesLoaded(status, list);
        } catch (JSONException e) {
            // A JSON error stops the parse, and onAddressesLoaded is not called.
            e.printStackTrace();
        }
    }
}
