/*
 * Reports the outcome of a family-add request to adder.callback. A transport failure calls
 * onFamilyAddFailure. A reply status of 1 calls onFamilyAddSuccess, and any other status calls
 * onFamilyAddError, each with the server's info text.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class StatusResponseHandler extends JsonHttpResponseHandler {

    FamilyAdder adder;

    StatusResponseHandler(FamilyAdder adder) {
        this.adder = adder;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        adder.callback.onFamilyAddFailure();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            // This handler reads the status key, unlike the other handlers here, which read state.
            int status = response.getInt("status");
            String info = response.getString("info");
            if (status == 1) {
                adder.callback.onFamilyAddSuccess(info);
            } else {
                adder.callback.onFamilyAddError(info);
            }
        } catch (JSONException e) {
            // If status or info is missing, no callback method runs.
            e.printStackTrace();
        }
    }
}
