/*
 * Stand-in for the AMap map SDK's AMapUtils: the distance between two points on the globe.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.LatLng;

import stubsupport.StubSettings;

public final class AMapUtils {
    private AMapUtils() {
    }

    public static float calculateLineDistance(LatLng from, LatLng to) {
        return (float) StubSettings.distance(from.latitude, from.longitude, to.latitude, to.longitude);
    }
}
