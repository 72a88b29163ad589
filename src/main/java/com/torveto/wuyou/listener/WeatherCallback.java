package com.torveto.wuyou.listener;

import com.torveto.wuyou.model.WeatherMdl;

public interface WeatherCallback {
	void onSuccess(WeatherMdl weatherMdl);

	void onFinish();
}
