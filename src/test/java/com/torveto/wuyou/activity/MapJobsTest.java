/*
 * Exercises MainActivity, the map screen, under Robolectric: each test opens it with different
 * intent extras, then checks the name and address labels, the AMap fields read through Jobs.field,
 * and which activity it starts next. Every test runs between two calls to Jobs.reset, so location
 * properties, the HTTP client, the route engine, voice and geofences start the same whatever ran
 * before. The helpers open, text and tap are static because NavigationJobsTest drives the same
 * screen through them.
 */
package com.torveto.wuyou.activity;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.os.Looper;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.torveto.wuyou.MainLooper;
import com.torveto.wuyou.R;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.NaviConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {
    /**
     * Robolectric's application, used as the context for every intent and for AppPreferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshPhone() {
        // Resetting before as well as after means a test does not depend on what an earlier test,
        // in any class, left behind.
        Jobs.reset();
    }

    @After
    public void reset() {
        // Cleans up for the next test; an @After method runs even when the test has failed.
        Jobs.reset();
    }

    static MainActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume, so its views and map exist
        // on return.
        MainActivity map = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The address label is filled later than setup; without this wait, the address assertions
        // could read an empty label.
        MainLooper.idleUntil(() -> text(map, R.id.tv_main_address).length() > 0);
        return map;
    }

    static String text(android.app.Activity a, int id) {
        // Throws ClassCastException if the view with that id is not a TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** A tap dx pixels right of the map's centre. */
    static void tap(MainActivity map, float dx) {
        MapView view = (MapView) map.findViewById(R.id.main_map);
        // The same time serves as both down time and event time, since only one event is sent.
        long t = SystemClock.uptimeMillis();
        // A lone ACTION_UP at half the height; on a view 480 pixels wide, dx 100 puts it at x =
        // 240 + 100 = 340.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, view.getWidth() / 2f + dx, view.getHeight() / 2f, 0));
    }

    @Test
    public void liveTrafficShowsWhereThePhoneIsWithTrafficAndTilt() {
        // The extra traffic = 1 is what makes trafficEnabled true as soon as the screen opens.
        MainActivity map = open(new Intent(app, MainActivity.class).putExtra("traffic", 1));
        AMap aMap = map.aMap;
        assertEquals("我的位置", text(map, R.id.tv_main_name));
        assertEquals("北京市东城区东长安街16号", text(map, R.id.tv_main_address));
        // The expected value is a Boolean, so it equals the boxed field that Jobs.field returns.
        assertEquals(true, Jobs.field(aMap, "trafficEnabled"));
        // The traffic button toggles the layer, so a single click turns it off again.
        map.findViewById(R.id.iv_main_traffic_lights).performClick();
        assertEquals(false, Jobs.field(aMap, "trafficEnabled"));
        map.findViewById(R.id.btn_main_3d).performClick();
        // 45f is boxed as a Float to match the field; an Integer 45 would not be equal.
        assertEquals(45f, Jobs.field(aMap, "tilt"));
        map.findViewById(R.id.btn_main_layer_2d).performClick();
        assertEquals(0f, Jobs.field(aMap, "tilt"));
    }

    @Test
    public void aTappedPointWithoutAnAddressIsStillMarked() {
        MainActivity map = open(new Intent(app, MainActivity.class));
        // The property is set only after open returns, so the screen's first address lookup is
        // unaffected and only the tap sees the missing file.
        System.setProperty("places.file", "target/no-places.csv");
        try {
            tap(map, 100);
            // Runs the work the tap posted to the main looper before the label is read.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Cleared in finally so that a failing tap cannot leave the property set for later
            // tests.
            System.clearProperty("places.file");
        }
        // Even with no address found, the tapped point still gets this name.
        assertEquals("地图选点", text(map, R.id.tv_main_name));
    }

    @Test
    public void moreMenuMapTellsTheDistanceToATappedPoint() {
        // Opens with val 7, the mode this test's name calls the more menu's map.
        MainActivity map = open(new Intent(app, MainActivity.class).putExtra("val", 7));
        tap(map, 100);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("距离:", text(map, R.id.tv_main_name));
        // The label itself is the failure message; the pattern wants digits followed by 米, such as
        // "350米".
        assertTrue(text(map, R.id.tv_main_address), text(map, R.id.tv_main_address).matches("\\d+米"));
        // Exactly two markers are expected on the map after the single tap.
        assertEquals(2, ((List<?>) Jobs.field(map.aMap, "markers")).size());
    }

    @Test
    public void aShownFavouriteOrHelpPointIsTheDestinationOfARoute() {
        // Both modes must give the same address and route start, each checked on a newly opened
        // screen.
        for (int mode : new int[] {3, 4}) {
            Intent intent = new Intent(app, MainActivity.class).putExtra("val", mode)
                    .putExtra("zuobiao", new LatLng(38.867657, 115.487416));
            MainActivity map = open(intent);
            // The address the screen shows for the zuobiao point passed in the intent.
            assertEquals("保定市莲池区裕华西路301号", text(map, R.id.tv_main_address));
            map.findViewById(R.id.btn_main_confirm).performClick();
            // getNextStartedActivity removes the intent from Robolectric's queue, so each started
            // activity can be read only once.
            Intent next = shadowOf(map).getNextStartedActivity();
            assertEquals(NavigationActivity.class.getName(), next.getComponent().getClassName());
            NavigationActivity planner = Robolectric.buildActivity(NavigationActivity.class, next).setup().get();
            assertEquals("我的位置", text(planner, R.id.tv_navigation_location));
            // No add_name extra is sent here, so the destination keeps the label 目的地; planner() in
            // NavigationJobsTest passes a name and sees it instead.
            assertEquals("目的地", text(planner, R.id.tv_navigation_go));
        }
    }

    @Test
    public void aSearchFromTheMapListsPlacesAndAFoundOneIsShownAsTheStart() {
        MainActivity map = open(new Intent(app, MainActivity.class).putExtra("val", 1));
        map.findViewById(R.id.iv_main_search).performClick();
        // With an empty box the search starts nothing and only shows this toast.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) map.findViewById(R.id.et_main_search)).setText("大学");
        map.findViewById(R.id.iv_main_search).performClick();
        // SearchActivity is built from the exact intent the map started, so it receives the typed
        // keyword.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(map).getNextStartedActivity()).setup().get();
        // Lets the search results arrive before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView found = (ListView) search.findViewById(R.id.lv_seach);
        // Comparing the rows as a printed list checks both their count and their order.
        assertEquals("[河北大学]", FavouriteJobsTest.rows(found, R.id.item_name).toString());

        shadowOf(found).performItemClick(0);
        // Picking the first row starts the map again; open waits for that screen's address too.
        MainActivity shown = open(shadowOf(search).getNextStartedActivity());
        assertEquals("河北大学", text(shown, R.id.tv_main_name));
        assertEquals("保定市莲池区五四东路180号", text(shown, R.id.tv_main_address));
        shown.findViewById(R.id.btn_main_confirm).performClick();
        // Confirming stores the place as the route start in the static fields of NaviConstants.
        assertEquals("河北大学", NaviConstants.startName);
        // Compared within 1e-6 degrees, since the longitude is a double.
        assertEquals(115.514236, NaviConstants.startPoint.getLongitude(), 1e-6);

        // A category in another city.
        new AppPreferences(app).setCurrentCity("北京市");
        // The activity is built after the city is saved, so it reads 北京市 as it starts.
        search = Robolectric.buildActivity(SearchActivity.class, new Intent(app, SearchActivity.class)).setup().get();
        // The search box is left empty here, and a result is still listed for the city saved
        // above.
        search.findViewById(R.id.iv_search_fallow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        found = (ListView) search.findViewById(R.id.lv_seach);
        assertEquals("[中石化长安街加油站]", FavouriteJobsTest.rows(found, R.id.item_name).toString());
    }
}
