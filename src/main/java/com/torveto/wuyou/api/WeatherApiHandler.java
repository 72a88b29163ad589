/*
 * Reads the weather reply's info object into a WeatherMdl of city, weather, low and high
 * temperature, and the wd and ws strings. onFinished runs on a transport failure and on a state
 * other than 1, but not after a successful load.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.torveto.wuyou.model.WeatherMdl;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class WeatherApiHandler extends JsonHttpResponseHandler {
    private final WeatherApi owner;

    WeatherApiHandler(WeatherApi owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        super.onFailure(statusCode, headers, throwable, errorResponse);
        owner.callback.onFinished();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        super.onSuccess(statusCode, headers, response);
        try {
            if (response.getInt("state") == 1) {
                JSONObject info = response.getJSONObject("info");
                owner.callback.onWeatherLoaded(new WeatherMdl(info.getString("city"), info.getString("weather"),
                        info.getString("l_tmp"), info.getString("h_tmp"), info.getString("wd"), info.getString("ws")));
            } else {
                owner.callback.onFinished();
            }
        } catch (JSONException e) {
            // A JSON error calls neither onWeatherLoaded nor onFinished.
            e.printStackTrace();
        }
    }
}
