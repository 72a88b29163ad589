/*
 * Returns true when the AMap instance is non-null; otherwise shows the map_not_ready toast and
 * returns false.
 */
package com.torveto.wuyou.util;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.torveto.wuyou.R;

public class MapUtil {

	public static boolean checkMapReady(Context context, AMap map) {
		boolean mapReady = false;
		if (map == null) 
			ToastUtils.show(context, context.getString(R.string.map_not_ready));
		else 
			mapReady = true;
		return mapReady;
	}
}
