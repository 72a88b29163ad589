/*
 * Parses the fix list reply, a top-level JSON array, into NousMdl objects stored on the request's
 * nousList, and passes that list to the listener. A new list is built on each success, replacing
 * any earlier one.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.torveto.wuyou.model.NousMdl;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class FixListHandler extends JsonHttpResponseHandler {

    FixListRequest request;

    FixListHandler(FixListRequest request) {
        this.request = request;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        request.listener.onFixListFailure();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
        super.onSuccess(statusCode, headers, response);
        request.nousList = new ArrayList<>();
        if (response.length() > 0) {
            for (int i = 0;i < response.length();i ++) {
                try {
                    JSONObject item = (JSONObject) response.get(i);
                    String title = item.getString("title");
                    String content = item.getString("content");
                    String date = item.getString("date");
                    NousMdl nous = new NousMdl(title, content, date);
                    request.nousList.add(nous);
                } catch (JSONException e) {
                    // A bad item is logged and skipped while the others are kept, e.g. three items
                    // with the second missing date give a list of two.
                    e.printStackTrace();
                }
            }
        }
        request.listener.onFixListLoaded(request.nousList);
    }
}
