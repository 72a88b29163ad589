/*
 * Handles the reply to a family edit, sorting it by the server's status into a success,
 * server-side error or network failure call on the request's listener.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class FamilyEditHandler extends JsonHttpResponseHandler {

    FamilyEditRequest request;

    FamilyEditHandler(FamilyEditRequest request) {
        this.request = request;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        request.listener.onFamilyEditFailure();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            int status = response.getInt("status");
            String info = response.getString("info");
            // Status 1 means success; any other value, e.g. 0, goes to onFamilyEditError with the
            // same info text.
            if (status == 1) {
                request.listener.onFamilyEditSuccess(info);
            } else {
                request.listener.onFamilyEditError(info);
            }
        } catch (JSONException e) {
            // If status or info is missing, no callback fires.
            e.printStackTrace();
        }
    }
}
