/*
 * Stand-in for the AMap navigation SDK's AMapNavi (the route engine). A route runs in straight
 * segments through the given points; its length is the great-circle distance and its time comes
 * from a fixed speed (40 km/h driving, 5 km/h walking). Results reach every registered listener on
 * the main looper. Emulator navigation walks the path at the emulator speed, telling each segment
 * through onGetNavigationText, then calls onArriveDestination and onEndEmulatorNavi; stopNavi drops
 * what it has yet to tell.
 */
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

import stubsupport.StubSettings;

public class AMapNavi {
    public static final int GPSNaviMode = 1;
    public static final int EmulatorNaviMode = 2;

    private static final double DRIVE_SPEED = 40 / 3.6;
    private static final double WALK_SPEED = 5 / 3.6;
    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<AMapNaviListener>();
    private AMapNaviPath path;
    private int emulatorSpeed = 60;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public void setAMapNaviListener(AMapNaviListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    /**
     * The strategy argument is ignored and every route is drawn the same way, whereas the SDK
     * plans the route according to the strategy it is given.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to,
            List<NaviLatLng> wayPoints, int strategy) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            return false;
        }
        List<NaviLatLng> points = new ArrayList<NaviLatLng>();
        points.add(from.get(0));
        if (wayPoints != null) {
            points.addAll(wayPoints);
        }
        points.add(to.get(to.size() - 1));
        calculate(points, DRIVE_SPEED);
        return true;
    }

    public boolean calculateWalkRoute(NaviLatLng from, NaviLatLng to) {
        if (from == null || to == null) {
            return false;
        }
        List<NaviLatLng> points = new ArrayList<NaviLatLng>();
        points.add(from);
        points.add(to);
        calculate(points, WALK_SPEED);
        return true;
    }

    private void calculate(List<NaviLatLng> points, double speed) {
        double length = 0;
        for (int i = 1; i < points.size(); i++) {
            length += segment(points.get(i - 1), points.get(i));
        }
        // A point at (0,0) is an unset point, and a route of no length goes nowhere.
        boolean valid = length > 0;
        for (NaviLatLng p : points) {
            valid &= p.getLatitude() != 0 || p.getLongitude() != 0;
        }
        path = valid ? new AMapNaviPath(points, (int) Math.round(length),
                (int) Math.round(length / speed)) : null;
        final boolean success = valid;
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener l : copy()) {
                    if (success) {
                        l.onCalculateRouteSuccess();
                    } else {
                        l.onCalculateRouteFailure(3);
                    }
                }
            }
        });
    }

    public AMapNaviPath getNaviPath() {
        return path;
    }

    public void setEmulatorNaviSpeed(int speed) {
        emulatorSpeed = speed;
    }

    public boolean startNavi(final int mode) {
        if (path == null) {
            return false;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener l : copy()) {
                    l.onStartNavi(mode);
                }
            }
        });
        // In GPS mode only onStartNavi is sent and no guidance follows, unlike the SDK, which
        // guides the trip from device positions.
        if (mode == EmulatorNaviMode) {
            emulate(path.getCoordList());
        }
        return true;
    }

    private void emulate(List<NaviLatLng> points) {
        double metresPerMs = emulatorSpeed / 3.6 / 1000;
        long at = 0;
        for (int i = 1; i < points.size(); i++) {
            final int metres = (int) Math.round(segment(points.get(i - 1), points.get(i)));
            final String text = i == points.size() - 1 ? "直行" + metres + "米后到达目的地"
                    : "直行" + metres + "米后到达途经点";
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (AMapNaviListener l : copy()) {
                        l.onGetNavigationText(1, text);
                    }
                }
            }, at);
            at += (long) (metres / metresPerMs);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener l : copy()) {
                    l.onArriveDestination();
                }
                for (AMapNaviListener l : copy()) {
                    l.onEndEmulatorNavi();
                }
            }
        }, at);
    }

    public void stopNavi() {
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Starts nothing and always reports success, whereas the SDK's startGPS turns on device
     * positioning for navigation.
     */
    public boolean startGPS() {
        return true;
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        listeners.clear();
        synchronized (AMapNavi.class) {
            if (instance == this) {
                instance = null;
            }
        }
    }

    private List<AMapNaviListener> copy() {
        return new ArrayList<AMapNaviListener>(listeners);
    }

    private static double segment(NaviLatLng a, NaviLatLng b) {
        return StubSettings.distance(a.getLatitude(), a.getLongitude(), b.getLatitude(),
                b.getLongitude());
    }
}
