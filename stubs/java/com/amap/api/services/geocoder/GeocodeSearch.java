/*
 * Stand-in for the AMap search SDK's GeocodeSearch (a geocoding server). Reverse geocoding answers,
 * on the main looper, with the address of the place in stubs/places.csv nearest the point, or
 * reports code 1901 when the file holds no place.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PlaceFile;

import stubsupport.StubSettings;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        PoiItem nearest = null;
        double best = Double.MAX_VALUE;
        for (PoiItem item : PlaceFile.read()) {
            double d = StubSettings.distance(query.point.getLatitude(), query.point.getLongitude(),
                    item.getLatLonPoint().getLatitude(), item.getLatLonPoint().getLongitude());
            if (d <= best) {
                best = d;
                nearest = item;
            }
        }
        final RegeocodeResult result = nearest == null ? null
                : new RegeocodeResult(new RegeocodeAddress(nearest.getSnippet()));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, result == null ? 1901 : 1000);
                }
            }
        });
    }
}
