/*
 * Runs a route-planning flow through several screens: the map's confirm opens NavigationActivity,
 * whose start and end are each chosen in a SelectAddressActivity (keyword search, my location, or
 * a point tapped on a MainActivity opened from there). Screens opened for a result are built by
 * child, which stores the intent sent in SENT; back then returns the child's result to its parent
 * with that same intent, so every back needs an earlier child for the same activity. Planning
 * starts NaviRouteActivity, simulation starts NaviEmulatorActivity, and spoken guidance is read
 * from the synthesizer of VoiceNavigator. Each test places the phone in Baoding after the reset.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.amap.api.maps.model.LatLng;
import com.torveto.wuyou.MainLooper;
import com.torveto.wuyou.R;
import com.torveto.wuyou.util.VoiceNavigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.torveto.wuyou.activity.MapJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NavigationJobsTest {
    /**
     * Robolectric's application, the context for intents and for VoiceNavigator.getInstance.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshPhone() {
        // Reset comes first because it clears the location properties; run after inBaoding, it
        // would erase the position just set.
        Jobs.reset();
        Jobs.inBaoding();
    }

    @After
    public void reset() {
        Jobs.reset();
    }

    /** The planner as the map's confirm opens it, for a route from here to 直隶总督署. */
    static NavigationActivity planner() {
        // Static, so planner needs no instance and builds its own context.
        Application app = RuntimeEnvironment.getApplication();
        // Mode 3 with a point and add_name, so the planner's destination shows that name.
        MainActivity map = MapJobsTest.open(new Intent(app, MainActivity.class).putExtra("val", 3)
                .putExtra("zuobiao", new LatLng(38.867657, 115.487416)).putExtra("add_name", "直隶总督署"));
        map.findViewById(R.id.btn_main_confirm).performClick();
        // Builds the planner from the exact intent the confirm button started.
        return Robolectric.buildActivity(NavigationActivity.class, shadowOf(map).getNextStartedActivity()).setup().get();
    }

    /** Opens what {@code from} started for a result with the intent it sent. */
    static <T extends Activity> T child(Activity from, Class<T> type) {
        // Takes the oldest for-result start of from; it fails if from started nothing that way.
        ShadowActivity.IntentForResult sent = shadowOf(from).getNextStartedActivityForResult();
        // Robolectric also records a for-result start in the plain started queue, so it is dropped
        // here; a later getNextStartedActivity then returns only newer starts.
        shadowOf(from).getNextStartedActivity();
        // Fails the test if from opened a different screen than expected.
        assertEquals(type.getName(), sent.intent.getComponent().getClassName());
        T child = Robolectric.buildActivity(type, sent.intent).setup().get();
        // Keeps the intent, because receiveResult must get the one the parent actually sent.
        SENT.put(child, sent.intent);
        return child;
    }

    /**
     * Keyed by activity instance, as Activity keeps the identity equals of Object.
     */
    private static final java.util.Map<Activity, Intent> SENT = new java.util.HashMap<>();

    /** Hands what {@code child} finished with back to {@code parent}. */
    static void back(Activity parent, Activity child) {
        // A result goes back only once the child has called finish.
        assertTrue(child.isFinishing());
        // receiveResult finds the request code by matching this intent, then calls the parent's
        // onActivityResult with the child's code and data.
        shadowOf(parent).receiveResult(SENT.get(child), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    @Test
    public void aRouteFromAFoundPlaceToAPointOnTheMapIsPlannedAndGuided() {
        // The planner starts with my location as start and the named place as destination.
        NavigationActivity planner = planner();
        assertEquals("我的位置", text(planner, R.id.tv_navigation_location));
        assertEquals("直隶总督署", text(planner, R.id.tv_navigation_go));

        // The start: a keyword search around the phone.
        planner.findViewById(R.id.rllt_navigation_location).performClick();
        // Clicking the start row opens SelectAddressActivity for a result.
        SelectAddressActivity select = child(planner, SelectAddressActivity.class);
        ((EditText) select.findViewById(R.id.et_selectaddre_search)).setText("医院");
        select.findViewById(R.id.iv_selectaddre_search).performClick();
        // Lets the keyword search reply before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        ListView found = (ListView) select.findViewById(R.id.lv_select);
        // Exactly one place must be found around the phone's position.
        assertEquals(1, found.getAdapter().getCount());
        shadowOf(found).performItemClick(0);
        // Picking the row finishes the selection screen; its result then fills the planner's
        // start.
        back(planner, select);
        assertEquals("保定市第一中心医院", text(planner, R.id.tv_navigation_location));

        // The destination: a point on the map.
        planner.findViewById(R.id.rllt_navigation_go).performClick();
        select = child(planner, SelectAddressActivity.class);
        select.findViewById(R.id.rllt_selectaddre_map).performClick();
        // The map here is started for a result by the selection screen, not by the planner.
        MainActivity map = child(select, MainActivity.class);
        // The same wait as in MapJobsTest.open, for a map opened through child.
        MainLooper.idleUntil(() -> text(map, R.id.tv_main_address).length() > 0);
        // 200 pixels right of the centre, so the point lies away from the phone's own position.
        MapJobsTest.tap(map, 200);
        shadowOf(Looper.getMainLooper()).idle();
        map.findViewById(R.id.btn_main_confirm).performClick();
        // Results go back from the innermost screen outward: map to selection screen, then
        // selection screen to planner.
        back(select, map);
        back(planner, select);
        assertEquals("地图选点", text(planner, R.id.tv_navigation_go));

        // Swapped and back, the shortest route by car: 0.8 km in 2 min, no toll.
        planner.findViewById(R.id.rllt_navigation_swap).performClick();
        // Runs what the swap posted before the labels are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("地图选点", text(planner, R.id.tv_navigation_location));
        // The second swap puts the map point back as destination before the route is planned.
        planner.findViewById(R.id.rllt_navigation_swap).performClick();
        planner.findViewById(R.id.rb_navigation_select_two).performClick();
        planner.findViewById(R.id.btn_navigation_plan).performClick();
        // Lets the route calculation finish so the planner starts NaviRouteActivity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent routeIntent = shadowOf(planner).getNextStartedActivity();
        assertEquals(NaviRouteActivity.class.getName(), routeIntent.getComponent().getClassName());
        NaviRouteActivity route = Robolectric.buildActivity(NaviRouteActivity.class, routeIntent).setup().get();
        // The cost, distance and time labels are compared as the exact strings shown.
        assertEquals("0", text(route, R.id.navi_route_cost));
        assertEquals("0.8", text(route, R.id.navi_route_distance));
        assertEquals("2", text(route, R.id.navi_route_time));
        route.findViewById(R.id.routestartnavi).performClick();
        // Starting navigation from the route screen opens NaviCustomActivity.
        assertEquals(NaviCustomActivity.class.getName(), shadowOf(route).getNextStartedActivity().getComponent().getClassName());

        // On foot, simulated: the guidance is spoken.
        planner.findViewById(R.id.rb_navigation_method_two).performClick();
        planner.findViewById(R.id.btn_navigation_analog).performClick();
        // The user opens it once "路径给你计算就绪啦" has been said.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent emulatorIntent = shadowOf(planner).getNextStartedActivity();
        Robolectric.buildActivity(NaviEmulatorActivity.class, emulatorIntent).setup();
        // An hour of looper time runs every queued step of the simulated trip.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        // The spoken texts, printed as a list, also serve as the failure message.
        String spoken = VoiceNavigator.getInstance(app).synthesizer.getSpokenTexts().toString();
        assertTrue(spoken, spoken.contains("米后到达目的地") && spoken.contains("到达目的地了"));
    }

    @Test
    public void myLocationIsAnEndButNotBothAndWithoutAFixTheSearchSaysSo() {
        NavigationActivity planner = planner();
        // After the swap, my location is the destination.
        planner.findViewById(R.id.rllt_navigation_swap).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        planner.findViewById(R.id.rllt_navigation_go).performClick();
        SelectAddressActivity select = child(planner, SelectAddressActivity.class);
        // Choosing my location in the selection screen sets it as the destination once back
        // delivers it.
        select.findViewById(R.id.rllt_selectaddre_location).performClick();
        back(planner, select);
        assertEquals("我的位置", text(planner, R.id.tv_navigation_go));
        planner.findViewById(R.id.btn_navigation_plan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // My location as one end with the other end elsewhere still plans a route.
        assertEquals(NaviRouteActivity.class.getName(), shadowOf(planner).getNextStartedActivity().getComponent().getClassName());

        // From my location to my location is no route (said once "路径给你计算就绪啦" is over).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Now the start becomes my location as well, giving both ends the same place.
        planner.findViewById(R.id.rllt_navigation_location).performClick();
        select = child(planner, SelectAddressActivity.class);
        select.findViewById(R.id.rllt_selectaddre_location).performClick();
        back(planner, select);
        planner.findViewById(R.id.btn_navigation_plan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No activity starts when both ends are my location.
        assertEquals(null, shadowOf(planner).getNextStartedActivity());
        // The failure is spoken rather than shown in a toast.
        assertTrue(VoiceNavigator.getInstance(app).synthesizer.getSpokenTexts().contains("路径计算失败，请检查网络或输入参数"));

        // Empty input, and a search with no position.
        select = Robolectric.buildActivity(SelectAddressActivity.class, new Intent(app, SelectAddressActivity.class)).setup().get();
        // An empty box gives a toast and no search.
        select.findViewById(R.id.iv_selectaddre_search).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) select.findViewById(R.id.et_selectaddre_search)).setText("医院");
        select.findViewById(R.id.iv_selectaddre_search).performClick();
        // This selection screen is built directly, with no position, so a keyword search ends in
        // this toast.
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gpsNavigationShowsTheSavedSettings() {
        org.robolectric.android.controller.ActivityController<NavSettingsActivity> settings =
                Robolectric.buildActivity(NavSettingsActivity.class, new Intent(app, NavSettingsActivity.class)).setup();
        // Each row opens a dialog, and a radio button in that dialog picks the setting.
        settings.get().findViewById(R.id.relativeLayout3).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.radioButton2).performClick();
        settings.get().findViewById(R.id.relativeLayout2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.radioButton2).performClick();
        settings.get().findViewById(R.id.imageView7).performClick();
        settings.get().findViewById(R.id.imageView8).performClick();
        // The settings screen is taken through pause, stop and destroy before navigation begins.
        settings.pause().stop().destroy();

        NavigationActivity planner = planner();
        planner.findViewById(R.id.btn_navigation_plan).performClick();
        // Runs the route calculation that the plan button started.
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.android.controller.ActivityController<NaviCustomActivity> gps = Robolectric.buildActivity(
                NaviCustomActivity.class, new Intent(app, NaviCustomActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Object view = gps.get().findViewById(R.id.customnavimap);
        // The view's options are read by reflection, two levels deep.
        assertEquals(true, Jobs.field(Jobs.field(view, "options"), "night"));
        // Lane lines, 3D and north up.
        assertEquals(true, Jobs.field(Jobs.field(view, "options"), "laneInfo"));
        // An Integer here, unlike the Float tilt of AMap in MapJobsTest, because it must match
        // this field's boxed type.
        assertEquals(45, Jobs.field(Jobs.field(view, "options"), "tilt"));
        assertEquals(1, Jobs.field(view, "naviMode"));

        // Heading up, chosen while navigating, holds on return.
        gps.pause();
        // A second settings screen is opened while the navigation screen is paused, as if the user
        // had switched to it.
        settings = Robolectric.buildActivity(NavSettingsActivity.class, new Intent(app, NavSettingsActivity.class)).setup();
        settings.get().findViewById(R.id.relativeLayout2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.radioButton1).performClick();
        settings.pause().stop().destroy();
        gps.resume();
        // The new mode is expected to be applied by the time gps.resume() returns.
        assertEquals(0, Jobs.field(view, "naviMode"));
    }

    @Test
    public void aLeftSimulationSaysNoMore() {
        NavigationActivity planner = planner();
        // Starts the simulation from the planner for its default route.
        planner.findViewById(R.id.btn_navigation_analog).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The emulator's intent can be read only after the three seconds above.
        org.robolectric.android.controller.ActivityController<NaviEmulatorActivity> emulator =
                Robolectric.buildActivity(NaviEmulatorActivity.class, shadowOf(planner).getNextStartedActivity()).setup();
        // The navigation view's 退出导航.
        ((android.view.ViewGroup) emulator.get().findViewById(R.id.standernavimap)).getChildAt(0).performClick();
        // The exit button finishes the emulator.
        assertTrue(emulator.get().isFinishing());
        // Destroying the emulator is the step after which no further prompt may be spoken.
        emulator.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        String spoken = VoiceNavigator.getInstance(app).synthesizer.getSpokenTexts().toString();
        // A distance prompt spoken before leaving is expected, and the arrival sentence must not
        // follow.
        assertTrue(spoken, spoken.contains("米后到达") && !spoken.contains("到达目的地了"));
    }
}
