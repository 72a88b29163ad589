/*
 * Callback delivering four lists (type strings, LatLng point lists, integers, color strings), or a
 * failure.
 */
package com.torveto.wuyou.listener;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public interface TrafficCallback {

	void onSuccess(List<String> typeList, List<List<LatLng>> places, List<Integer> coordinates, List<String> colors);
	void onFailure();
}
