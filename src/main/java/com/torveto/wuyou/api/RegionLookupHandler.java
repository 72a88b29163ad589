/*
 * Reads the reply to a region lookup. With state 1 it takes info.region_id and passes it to
 * onRegionFound. With any other state it shows the info string as a toast using the presenter's
 * context. A transport failure calls onRegionFailure.
 */
package com.torveto.wuyou.api;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.torveto.wuyou.util.ToastUtils;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取地区代码接口的回调
 */
class RegionLookupHandler extends JsonHttpResponseHandler {
	final TrafficPresenter owner;

	RegionLookupHandler(TrafficPresenter trafficPresenter) {
		owner = trafficPresenter;
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, Throwable throwable,
			JSONObject errorResponse) {
		super.onFailure(statusCode, headers, throwable, errorResponse);
		owner.callback.onRegionFailure();
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
		super.onSuccess(statusCode, headers, response);
		try {
			int state = response.getInt("state");
			if (state == 1) {
				JSONObject jsonObject = response.getJSONObject("info");
				int region = jsonObject.getInt("region_id");
				owner.callback.onRegionFound(region);
			}else {
				String info = response.getString("info");
				// On this path no callback method is called, so the caller learns of the result
				// only through the toast.
				ToastUtils.show(owner.context, info);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

}
