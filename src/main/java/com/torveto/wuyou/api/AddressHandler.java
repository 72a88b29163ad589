/*
 * Receives the JSON reply to an address lookup started by AddressRequest and reports the city and
 * address to that request's listener, which must be set before the reply arrives.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class AddressHandler extends JsonHttpResponseHandler {

    AddressRequest request;

    AddressHandler(AddressRequest request) {
        this.request = request;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        // Reports failure with no status or error details.
        request.listener.onAddressFailure();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            String  city = response.getString("city");
            String address = response.getString("address");
            request.listener.onAddressLoaded(city, address);
        } catch (JSONException e) {
            // A reply lacking either key is only logged, so the listener hears nothing for that
            // request.
            e.printStackTrace();
        }
    }

}
