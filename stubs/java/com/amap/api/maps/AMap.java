/*
 * Stand-in for the AMap map SDK's AMap (the map renderer's model): records the markers, polylines
 * and camera moves it is given, turns a tap into a point around the camera target and reports the
 * map loaded on the main looper.
 */
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    final List<Marker> markers = new ArrayList<Marker>();
    final List<Polyline> polylines = new ArrayList<Polyline>();
    final List<CameraUpdate> cameraMoves = new ArrayList<CameraUpdate>();
    boolean trafficEnabled;
    float tilt;
    LatLng target = new LatLng(0, 0);
    float zoom = 10;
    private OnMapClickListener clickListener;

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    /** A tap dx, dy pixels from the view's centre, on a flat map around the camera target. */
    void click(float dx, float dy) {
        // Unlike the SDK's Mercator map, a pixel spans equal degrees both ways: at zoom 10, 360 /
        // 262144 ≈ 0.00137°.
        double degreesPerPixel = 360 / (256 * Math.pow(2, zoom));
        if (clickListener != null) {
            clickListener.onMapClick(new LatLng(target.latitude - dy * degreesPerPixel,
                    target.longitude + dx * degreesPerPixel));
        }
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onMapLoaded();
                }
            });
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public void moveCamera(CameraUpdate update) {
        cameraMoves.add(update);
        if (update.tilt != null) {
            tilt = update.tilt;
        } else {
            target = update.target;
            zoom = update.zoom;
        }
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }
}
