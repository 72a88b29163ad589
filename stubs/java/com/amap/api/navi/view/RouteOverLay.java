/*
 * Stand-in for the AMap navigation SDK's RouteOverLay: puts a path on the stand-in map as a line
 * and moves the camera to its middle.
 */
package com.amap.api.navi.view;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteOverLay {
    private final AMap map;
    private AMapNaviPath path;

    public RouteOverLay(AMap map, AMapNaviPath path) {
        this.map = map;
        this.path = path;
    }

    public void setRouteInfo(AMapNaviPath path) {
        this.path = path;
    }

    public void addToMap() {
        if (path != null) {
            // Only a bare line is drawn here, whereas the SDK's RouteOverLay also puts start and
            // end markers on the map.
            map.addPolyline(new PolylineOptions().addAll(points()));
        }
    }

    public void zoomToSpan() {
        if (path != null && !path.getCoordList().isEmpty()) {
            List<LatLng> points = points();
            // Only the middle coordinate is centred, at a fixed zoom of 13, whereas the SDK's
            // zoomToSpan fits the camera to the whole route.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(points.get(points.size() / 2), 13));
        }
    }

    private List<LatLng> points() {
        List<LatLng> points = new ArrayList<LatLng>();
        for (NaviLatLng p : path.getCoordList()) {
            points.add(new LatLng(p.getLatitude(), p.getLongitude()));
        }
        return points;
    }
}
