/*
 * Turns the ad-list reply into AdvMdl objects for the owning AdListApi's callback. A transport
 * failure calls onRequestTimeout. A reply whose state is not 1 still calls showAdvertisements,
 * with an empty list.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.torveto.wuyou.model.AdvMdl;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdListApiHandler extends JsonHttpResponseHandler {
    private final AdListApi owner;

    AdListApiHandler(AdListApi owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        // callback is read from owner only when the reply arrives, so it has to be assigned by
        // then.
        owner.callback.onRequestTimeout();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            List<AdvMdl> list = new ArrayList<>();
            if (response.getInt("state") == 1) {
                JSONArray array = response.getJSONArray("info");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Each entry must have all five keys, with ad_id and click_count read as ints.
                    list.add(new AdvMdl(item.getInt("ad_id"), item.getString("ad_name"), item.getString("ad_link"),
                            item.getInt("click_count"), item.getString("img_link")));
                }
            }
            owner.callback.showAdvertisements(list);
        } catch (JSONException e) {
            // A missing or mistyped field ends the parse here, and the callback is not called at
            // all.
            e.printStackTrace();
        }
    }
}
