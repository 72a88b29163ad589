/*
 * Callback receiving a WeatherMdl, plus a separate no-argument finished signal.
 */
package com.torveto.wuyou.listener;

import com.torveto.wuyou.model.WeatherMdl;

public interface WeatherCallback {
	void onWeatherLoaded(WeatherMdl weatherMdl);
	void onFinished();
}
