/*
 * Stand-in for the AMap location SDK's AMapLocationClient (the phone's positioning). The fix comes
 * from stubs/location.properties, each key overridable by a system property of the same name:
 * location.latitude, location.longitude, location.city (ending in 市), location.address,
 * location.streetNum, location.aoiName, location.provider (default "lbs"), location.type (default 5)
 * and location.errorCode (default 0; a fix with no position set fails with 12). Fixes are posted to
 * the main looper, once or every interval. Geofences are kept process-wide; a fix that crosses one
 * sends its PendingIntent with the extras "event" (1 entered, 2 left) and "fenceid".
 */
package com.amap.api.location;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubsupport.StubSettings;

public class AMapLocationClient {
    private static final String SETTINGS = "location.properties";
    private static final Map<String, Fence> FENCES = new LinkedHashMap<String, Fence>();

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private final Runnable deliver = new Runnable() {
        @Override
        public void run() {
            AMapLocation location = readFix();
            if (location.getErrorCode() == 0) {
                checkFences(location);
            }
            if (listener != null) {
                listener.onLocationChanged(location);
            }
            if (!option.onceLocation) {
                handler.postDelayed(this, option.interval);
            }
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stopLocation() {
        handler.removeCallbacks(deliver);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /**
     * The expiration argument is dropped, so a fence here lasts until it is removed; in the SDK it
     * bounds how long the alert stays active.
     */
    public void addGeoFenceAlert(String id, double latitude, double longitude, float radius,
            long expiration, PendingIntent intent) {
        synchronized (FENCES) {
            FENCES.put(id, new Fence(id, latitude, longitude, radius, intent));
        }
    }

    public void removeGeoFenceAlert(PendingIntent intent, String id) {
        synchronized (FENCES) {
            FENCES.remove(id);
        }
    }

    private void checkFences(AMapLocation location) {
        List<Fence> fences;
        synchronized (FENCES) {
            fences = new ArrayList<Fence>(FENCES.values());
        }
        for (Fence fence : fences) {
            boolean inside = StubSettings.distance(fence.latitude, fence.longitude,
                    location.getLatitude(), location.getLongitude()) <= fence.radius;
            Boolean before = fence.inside;
            fence.inside = inside;
            if (before == null ? !inside : before == inside) {
                continue;
            }
            Intent fill = new Intent();
            fill.putExtra("event", inside ? 1 : 2);
            fill.putExtra("fenceid", fence.id);
            try {
                fence.intent.send(context, 0, fill);
            } catch (PendingIntent.CanceledException e) {
                removeGeoFenceAlert(fence.intent, fence.id);
            }
        }
    }

    private static AMapLocation readFix() {
        String lat = setting("location.latitude", null);
        String lng = setting("location.longitude", null);
        int errorCode = Integer.parseInt(setting("location.errorCode", "0"));
        if (lat == null || lng == null) {
            errorCode = 12;
        }
        if (errorCode != 0) {
            return new AMapLocation(errorCode, 0, 0, setting("location.provider", "lbs"), 0,
                    "", "", "", "");
        }
        return new AMapLocation(0, Double.parseDouble(lat), Double.parseDouble(lng),
                setting("location.provider", "lbs"), Integer.parseInt(setting("location.type", "5")),
                setting("location.city", ""), setting("location.address", ""),
                setting("location.streetNum", ""), setting("location.aoiName", ""));
    }

    private static String setting(String key, String def) {
        String value = StubSettings.get(SETTINGS, key);
        return value == null || value.trim().isEmpty() ? def : value.trim();
    }

    private static final class Fence {
        final String id;
        final double latitude;
        final double longitude;
        final float radius;
        final PendingIntent intent;
        Boolean inside;

        Fence(String id, double latitude, double longitude, float radius, PendingIntent intent) {
            this.id = id;
            this.latitude = latitude;
            this.longitude = longitude;
            this.radius = radius;
            this.intent = intent;
        }
    }
}
