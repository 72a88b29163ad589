/*
 * Looks up a region code by city name with a GET that carries a cityname parameter;
 * RegionLookupHandler either reports the code through callback or shows the server's message via
 * context, so callback must be set beforehand.
 */
package com.torveto.wuyou.api;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.torveto.wuyou.listener.RegionLookupCallback;
import com.torveto.wuyou.util.HttpHelper;

/**
 * 按城市名称获取地区代码的主持人
 */
public class TrafficPresenter {

	public RegionLookupCallback callback;
	public Context context;

	public TrafficPresenter(Context context) {
		this.context = context;
	}

	/**
	 * 获取地区代码
	 */
	public void lookupRegion(String cityName) {
		RequestParams params = new RequestParams();
		params.put("cityname", cityName);
		HttpHelper.getWithParams("http://api.example/Applicationimport/trackid",
				params, new RegionLookupHandler(this));
	}

}
