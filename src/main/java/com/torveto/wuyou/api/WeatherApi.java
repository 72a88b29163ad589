/*
 * Requests the weather for a city name. WeatherApiHandler answers through callback with a
 * WeatherMdl or with onFinished, so callback must be set before the reply arrives.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.WeatherCallback;
import com.torveto.wuyou.util.HttpHelper;

public class WeatherApi {

    public Context context;
    public WeatherCallback callback;

    public WeatherApi(Context context) {
        this.context = context;
    }

    public void requestWeather(String city) {
        RequestParams params = new RequestParams();
        params.put("city", city);
        HttpHelper.getWithParams("http://backend.example/Applicationimport/weather", params, new WeatherApiHandler(this));
    }
}
