/*
 * Parses the advice-list reply into AdviseMdl objects for the owner's AdviseCallback. A network
 * failure calls onNetworkTimeout. A reply state other than 1 gives onAdvisesLoaded an empty list.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.torveto.wuyou.model.AdviseMdl;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class AdviceListApiHandler extends JsonHttpResponseHandler {
    private final AdviceListApi owner;

    AdviceListApiHandler(AdviceListApi owner) {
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
            List<AdviseMdl> list = new ArrayList<>();
            if (response.getInt("state") == 1) {
                JSONArray array = response.getJSONArray("info");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    // Each entry needs all seven keys. The entry's own state field is separate
                    // from the reply's top-level state checked above.
                    list.add(new AdviseMdl(item.getInt("id"), item.getInt("uid"), item.getInt("state"),
                            item.getString("connections"), item.getString("contactway"), item.getString("contents"),
                            item.getString("answer")));
                }
            }
            owner.callback.onAdvisesLoaded(list);
        } catch (JSONException e) {
            // On a JSON error neither callback method runs, so the caller gets no answer for this
            // request.
            e.printStackTrace();
        }
    }
}
