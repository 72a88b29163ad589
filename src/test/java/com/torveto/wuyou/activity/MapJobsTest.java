package com.torveto.wuyou.activity;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.torveto.wuyou.MainLooper;
import com.torveto.wuyou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    static MainActivity open(Intent intent) {
        MainActivity map = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        MainLooper.idleUntil(() -> text(map, R.id.tv_main_address).length() > 0);
        return map;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A tap dx pixels right of the map's centre. */
    static void tap(MainActivity map, float dx) {
        MapView view = (MapView) map.findViewById(R.id.main_map);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, view.getWidth() / 2f + dx, view.getHeight() / 2f, 0));
    }

    @Test
    public void liveTrafficShowsWhereThePhoneIsWithTrafficAndTilt() {
        MainActivity map = open(new Intent(app, MainActivity.class).putExtra("traffic", 1));
        AMap aMap = map.aMap;
        assertEquals("我的位置", text(map, R.id.tv_main_name));
        assertEquals("北京市东城区东长安街16号", text(map, R.id.tv_main_address));
        assertEquals(true, Jobs.field(aMap, "trafficEnabled"));
        map.findViewById(R.id.iv_main_traffic_lights).performClick();
        assertEquals(false, Jobs.field(aMap, "trafficEnabled"));
        map.findViewById(R.id.btn_main_3d).performClick();
        assertEquals(45f, Jobs.field(aMap, "tilt"));
        map.findViewById(R.id.btn_main_layer_2d).performClick();
        assertEquals(0f, Jobs.field(aMap, "tilt"));
    }

    @Test
    public void moreMenuMapTellsTheDistanceToATappedPoint() {
        MainActivity map = open(new Intent(app, MainActivity.class).putExtra("val", 7));
        tap(map, 100);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("距离:", text(map, R.id.tv_main_name));
        assertTrue(text(map, R.id.tv_main_address), text(map, R.id.tv_main_address).matches("\\d+米"));
        assertEquals(2, ((List<?>) Jobs.field(map.aMap, "markers")).size());
    }

    @Test
    public void aShownFavouriteOrHelpPointIsTheDestinationOfARoute() {
        for (int mode : new int[] {3, 4}) {
            Intent intent = new Intent(app, MainActivity.class).putExtra("val", mode)
                    .putExtra("zuobiao", new LatLng(38.867657, 115.487416));
            MainActivity map = open(intent);
            assertEquals("保定市莲池区裕华西路301号", text(map, R.id.tv_main_address));
            map.findViewById(R.id.btn_main_confirm).performClick();
            Intent next = shadowOf(map).getNextStartedActivity();
            assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
            NavigationActivity planner = Robolectric.buildActivity(NavigationActivity.class, next).setup().get();
            assertEquals("我的位置", text(planner, R.id.tv_navigation_location));
            assertEquals("目的地", text(planner, R.id.tv_navigation_go));
        }
    }
}
