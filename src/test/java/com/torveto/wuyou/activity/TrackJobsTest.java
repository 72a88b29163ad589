/*
 * Tests the trail that LaunchService records while navigation is on screen. The path runs from
 * OrbitActivity's recording switch through upload, listing and drawing in NaviRouteActivity, then
 * saving the trail as a collected line in CollectActivity and deleting it. A second test opens a
 * track with no points. at() places the phone and chooses the activity in front before letting the
 * service take its next fix. createService and startService build the service the same way for the
 * other activity tests too. Map state is read with Jobs.field on named fields of the map objects.
 */
package com.torveto.wuyou.activity;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.torveto.wuyou.MainLooper;
import com.torveto.wuyou.R;
import com.torveto.wuyou.service.LaunchService;
import com.torveto.wuyou.util.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import static com.torveto.wuyou.activity.FavouriteJobsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TrackJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void freshPhone() {
        Jobs.reset();
    }

    @After
    public void reset() {
        Jobs.reset();
    }

    /** The phone stands at lat, lng and has {@code top} in front; the service's next fix finds it so. */
    void at(double lat, double lng, Class<?> top) {
        // "" + lat turns the double into its decimal text, so 38.8720 becomes "38.872" in the
        // location property.
        System.setProperty("location.latitude", "" + lat);
        System.setProperty("location.longitude", "" + lng);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, top);
        // The shadow ActivityManager then reports this single task, so any code reading running
        // tasks sees top in front.
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(task));
        // Ten seconds of main-looper time give the service room for its next location fix at the
        // new position.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
    }

    /** The service as WelcomeActivity starts it. */
    static ServiceController<LaunchService> createService() {
        Application app = RuntimeEnvironment.getApplication();
        // The phone's player knows the warning sound, 100 ms long.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/"
                + R.raw.warn), new ShadowMediaPlayer.MediaInfo(100, 0));
        // Only create is called, not start or bind; callers drive the service from there.
        return Robolectric.buildService(LaunchService.class).create();
    }

    /** Starts the service and waits until it has its warnings and locates. */
    static ServiceController<LaunchService> startService() {
        ServiceController<LaunchService> service = createService();
        // Each poll advances the clock by 500 ms until the service has set locationClient, so the
        // returned service is already locating.
        MainLooper.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return service.get().locationClient != null;
        });
        return service;
    }

    @Test
    public void aTrailDrivenWhileNavigatingIsListedDrawnAndSavedAsALine() {
        Jobs.login(app, 701);
        OrbitActivity orbit = Robolectric.buildActivity(OrbitActivity.class, new Intent(app, OrbitActivity.class)).setup().get();
        // A freshly logged-in user has no track yet, so opening OrbitActivity first shows the
        // empty-list toast.
        MainLooper.idleUntil(() -> "没有轨迹记录信息".equals(ShadowToast.getTextOfLatestToast()));
        // Recording is on at first; the switch turns it off and on again.
        orbit.findViewById(R.id.iv_orbit_offon).performClick();
        assertEquals(false, AppPreferences.isTrackRecordingEnabled());
        orbit.findViewById(R.id.iv_orbit_offon).performClick();
        assertTrue(AppPreferences.isTrackRecordingEnabled());

        // The first position is set before the service starts, so its first fix already has
        // NaviCustomActivity in front.
        at(38.8700, 115.4600, NaviCustomActivity.class);
        ServiceController<LaunchService> service = startService();
        at(38.8720, 115.4650, NaviCustomActivity.class);
        at(38.8740, 115.4700, NaviCustomActivity.class);
        // The fourth fix has OrbitActivity in front. The line drawn later holds 3 points, as many
        // as the fixes taken with NaviCustomActivity in front.
        at(38.8741, 115.4702, OrbitActivity.class);
        MainLooper.idleUntil(() -> ServiceJobsTest.backend("tracklist?userid=701").contains("start_address"));

        // A new OrbitActivity is built because the first one loaded its list before the track
        // existed.
        orbit = Robolectric.buildActivity(OrbitActivity.class, new Intent(app, OrbitActivity.class)).setup().get();
        ListView list = (ListView) orbit.findViewById(R.id.lv_orbit);
        MainLooper.idleUntil(() -> list.getAdapter() != null);
        // Destroyed before the assertions, so no service stays running if one of them fails.
        service.destroy();
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(list.isShown());

        shadowOf(list).performItemClick(0);
        // The item click starts NaviRouteActivity; building it from that started intent carries
        // the track's extras into the route screen.
        NaviRouteActivity route = Robolectric.buildActivity(NaviRouteActivity.class,
                shadowOf(orbit).getNextStartedActivity()).setup().get();
        // The map held by mapView keeps polylines and markers lists. The first polyline's options
        // hold the dotted flag and the point list checked below.
        Object aMap = Jobs.field(Jobs.field(route, "mapView"), "map");
        Object line = Jobs.field(((List<?>) Jobs.field(aMap, "polylines")).get(0), "options");
        assertEquals(true, Jobs.field(line, "dotted"));
        assertEquals(3, ((List<?>) Jobs.field(line, "points")).size());
        assertEquals(View.GONE, route.findViewById(R.id.llt_naviroute).getVisibility());
        assertEquals(2, ((List<?>) Jobs.field(aMap, "markers")).size());

        FavouriteJobsTest.longPress(list, 0);
        // The positive button of the long-press dialog saves the track as a collected line, which
        // the server then lists under tcollectlist.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainLooper.idleUntil(() -> ServiceJobsTest.backend("tcollectlist?userid=701").contains("start_address"));
        CollectActivity collect = Robolectric.buildActivity(CollectActivity.class, new Intent(app, CollectActivity.class)).setup().get();
        ListView lines = (ListView) collect.findViewById(R.id.lv_collect_lines_data);
        collect.findViewById(R.id.rllt_collect_tab_line).performClick();
        MainLooper.idleUntil(() -> lines.getAdapter() != null);
        assertEquals(1, rows(lines, R.id.tv_collectline_item_start).size());
        assertEquals(View.VISIBLE, collect.findViewById(R.id.rllt_collect_lines_data).getVisibility());

        FavouriteJobsTest.longPress(lines, 0);
        assertEquals("删除成功", FavouriteJobsTest.confirm());
        // Once the only line is deleted, the test waits for rllt_collect_lines rather than the
        // data view to become visible.
        MainLooper.idleUntil(() -> collect.findViewById(R.id.rllt_collect_lines).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aTrackWithoutPointsLeavesTheCameraWhereItIs() {
        // The OrbitInfo passed as orb has an empty point list, so the route screen has no points
        // to frame.
        Intent intent = new Intent(app, NaviRouteActivity.class).putExtra("orbit", 1).putExtra("orb",
                new com.torveto.wuyou.model.OrbitInfo(1, 701, null, "", "", "", "", new java.util.ArrayList<>()));
        NaviRouteActivity route = Robolectric.buildActivity(NaviRouteActivity.class, intent).setup().get();
        // The map's target field, read by reflection, must still be set after a track with zero
        // points is opened.
        org.junit.Assert.assertNotNull(Jobs.field(Jobs.field(Jobs.field(route, "mapView"), "map"), "target"));
    }
}
