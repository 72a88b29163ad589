/*
 * Stand-in for the AMap navigation SDK's AMapNaviPath: a computed route of straight segments,
 * its length in metres, its time in seconds and its toll.
 */
package com.amap.api.navi.model;

import java.util.ArrayList;
import java.util.List;

public class AMapNaviPath {
    private final List<NaviLatLng> points;
    private final int allLength;
    private final int allTime;

    public AMapNaviPath(List<NaviLatLng> points, int allLength, int allTime) {
        this.points = new ArrayList<NaviLatLng>(points);
        this.allLength = allLength;
        this.allTime = allTime;
    }

    public List<NaviLatLng> getCoordList() {
        return points;
    }

    public int getAllLength() {
        return allLength;
    }

    public int getAllTime() {
        return allTime;
    }

    /**
     * This stub always returns 0, where the SDK's path gives the route's toll.
     */
    public int getTollCost() {
        return 0;
    }
}
