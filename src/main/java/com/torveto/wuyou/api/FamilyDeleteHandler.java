/*
 * Handles the reply to a family delete with toasts only: the server's info text on success, and a
 * fixed network-timeout message on any failure.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.torveto.wuyou.util.ToastUtils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class FamilyDeleteHandler extends JsonHttpResponseHandler {

    FamilyDeleteRequest request;

    FamilyDeleteHandler(FamilyDeleteRequest request) {
        this.request = request;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        // The same message is shown for every failure, whatever the status code or cause.
        ToastUtils.show(request.context, "网络超时");
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            // A reply missing status throws here, so no toast is shown even if info is present.
            response.getInt("status");
            String info  = response.getString("info");
            ToastUtils.show(request.context,info);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
