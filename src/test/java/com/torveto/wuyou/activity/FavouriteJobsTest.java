/*
 * Drives the favourite-address, often-used-address and pick-destination screens end to end under
 * Robolectric. Each test logs in its own user number through Jobs, builds activities from intents,
 * clicks their views and waits with MainLooper.idleUntil until a toast or adapter state shows up.
 * The static helpers rows, longPress, confirm and saveFromMap are reused by the tests. confirm and
 * saveFromMap clear the toast shadow before acting, so their wait ends only on the toast that
 * their own click produced. Jobs is reset before and after every test so saved state cannot cross
 * between tests.
 */
package com.torveto.wuyou.activity;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torveto.wuyou.MainLooper;
import com.torveto.wuyou.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static com.torveto.wuyou.activity.MapJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FavouriteJobsTest {
    /**
     * Robolectric's application context, used to build intents and to log users in.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reset comes first so that Jobs.inBaoding starts from an empty Jobs state on every test.
     */
    @Before
    public void freshPhone() {
        Jobs.reset();
        Jobs.inBaoding();
    }

    @After
    public void reset() {
        Jobs.reset();
    }

    /**
     * Inflates each row with a null convertView and reads the TextView with the given id, so the
     * list follows adapter order. For example, three entries give three names; a view that is not
     * a TextView throws ClassCastException.
     */
    static List<String> rows(ListView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            out.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(id)).getText().toString());
        }
        return out;
    }

    /**
     * Calls the list's long-click listener directly, with a null view and the position reused as
     * the row id; a list with no listener set throws NullPointerException.
     */
    static void longPress(ListView list, int position) {
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
    }

    /** Confirms the dialog on screen and waits for the backend's answer. */
    static String confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clearing toasts first keeps the wait below from ending on an older toast.
        ShadowToast.reset();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Saves the point shown on the map, opened in a saving mode, and waits for the answer. */
    static String saveFromMap(Intent intent) {
        MainActivity map = MapJobsTest.open(intent);
        MapJobsTest.tap(map, -100);
        // Lets the work posted by the tap run before the confirm button is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        map.findViewById(R.id.btn_main_confirm).performClick();
        // The map screen closes right after confirming, before the backend's toast arrives.
        assertTrue(map.isFinishing());
        MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void addressesAddedByKeywordNearbyAndFromTheMapAreListedAndDeleted() {
        Jobs.login(app, 501);
        ActivityController<CollectActivity> controller = Robolectric.buildActivity(CollectActivity.class,
                new Intent(app, CollectActivity.class)).setup();
        CollectActivity collect = controller.get();
        // This layout becomes visible only once the screen has finished loading, so the clicks
        // below act on a ready screen.
        MainLooper.idleUntil(() -> collect.findViewById(R.id.rllt_collect_adds).getVisibility() == View.VISIBLE);

        collect.findViewById(R.id.rllt_collect_add).performClick();
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class,
                shadowOf(collect).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.iv_addaddress_search).performClick();
        // An empty search is refused with a toast at once, so no wait is needed.
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_addaddress_search)).setText("总督");
        add.findViewById(R.id.iv_addaddress_search).performClick();
        // Lets the search results fill the list before row 0 is long-pressed.
        shadowOf(Looper.getMainLooper()).idle();
        longPress((ListView) add.findViewById(R.id.lv_list), 0);
        assertEquals("收藏成功", confirm());
        add.findViewById(R.id.rllt_addaddress_tab_location).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        longPress((ListView) add.findViewById(R.id.lv_list), 0);
        assertEquals("收藏成功", confirm());

        add.findViewById(R.id.rllt_addaddress_tab_map).performClick();
        assertEquals("收藏成功", saveFromMap(shadowOf(add).getNextStartedActivity()));

        // Cycling pause and resume makes the screen load its list again, now with the three saved
        // entries.
        controller.pause().resume();
        ListView list = (ListView) collect.findViewById(R.id.lv_collect_adds_data);
        MainLooper.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3);
        // The entry saved last, the map point, is listed first, so entries appear newest first.
        assertEquals("[地图选点, 保定市第一中心医院, 直隶总督署]", rows(list, R.id.tv_list_collect_location_name).toString());

        // Deletes row 0, the map point, after checking the confirmation message.
        longPress(list, 0);
        assertEquals("确定删除吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals("删除成功", confirm());
        MainLooper.idleUntil(() -> list.getAdapter().getCount() == 2);
        assertEquals("[保定市第一中心医院, 直隶总督署]", rows(list, R.id.tv_list_collect_location_name).toString());
    }

    @Test
    public void whereNoPlaceIsNearTheNearbySearchListsNothing() {
        // Moves the reported position through these system properties so that no known place lies
        // near it.
        System.setProperty("location.latitude", "30.0");
        System.setProperty("location.longitude", "110.0");
        AddAddressActivity add = Robolectric.buildActivity(AddAddressActivity.class,
                new Intent(app, AddAddressActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.rllt_addaddress_tab_location).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, ((ListView) add.findViewById(R.id.lv_list)).getAdapter().getCount());
    }

    @Test
    public void inPickModeAFavouriteBecomesTheDestination() {
        Jobs.login(app, 502);
        // Saves a map point with the extra val 5 so that a favourite exists to pick.
        saveFromMap(new Intent(app, MainActivity.class).putExtra("val", 5));
        NavigationActivity planner = NavigationJobsTest.planner();
        planner.findViewById(R.id.rllt_navigation_go).performClick();
        SelectAddressActivity select = NavigationJobsTest.child(planner, SelectAddressActivity.class);
        select.findViewById(R.id.rllt_selectaddre_collect).performClick();
        CollectActivity collect = NavigationJobsTest.child(select, CollectActivity.class);
        ListView list = (ListView) collect.findViewById(R.id.lv_collect_adds_data);
        MainLooper.idleUntil(() -> list.getAdapter() != null);
        // Picking a favourite returns it as a result; each back call passes that result one screen
        // up, to select and then to the planner.
        shadowOf(list).performItemClick(0);
        NavigationJobsTest.back(select, collect);
        NavigationJobsTest.back(planner, select);
        assertEquals("地图选点", text(planner, R.id.tv_navigation_go));
        planner.findViewById(R.id.btn_navigation_plan).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With a destination set, planning starts the route screen.
        assertEquals(NaviRouteActivity.class.getName(), shadowOf(planner).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void oftenUsedAddressesAreListedShownAndDeleted() {
        Jobs.login(app, 503);
        ActivityController<OftenAddressActivity> controller = Robolectric.buildActivity(OftenAddressActivity.class,
                new Intent(app, OftenAddressActivity.class)).setup();
        OftenAddressActivity often = controller.get();
        ListView list = (ListView) often.findViewById(R.id.lv_often_address);
        MainLooper.idleUntil(() -> list.getAdapter() != null);
        often.findViewById(R.id.tv_often_address_add).performClick();
        Intent add = shadowOf(often).getNextStartedActivity();
        // The add button opens the map with val 6, a different mode from the row click below,
        // which uses val 3.
        assertEquals(6, add.getIntExtra("val", 0));
        assertEquals("收藏成功", saveFromMap(add));
        controller.pause().resume();
        MainLooper.idleUntil(() -> list.getAdapter().getCount() == 1);
        assertEquals("[地图选点]", rows(list, R.id.tv_list_collect_location_name).toString());

        shadowOf(list).performItemClick(0);
        Intent shown = shadowOf(often).getNextStartedActivity();
        assertEquals(3, shown.getIntExtra("val", 0));
        MainActivity map = MapJobsTest.open(shown);
        // Opening the saved entry shows its street address on the map screen.
        assertEquals("保定市竞秀区朝阳南大街", text(map, R.id.tv_main_address));

        longPress(list, 0);
        assertEquals("删除成功", confirm());
        MainLooper.idleUntil(() -> list.getAdapter().getCount() == 0);
        // Once the last entry is deleted, the empty-state label is shown.
        assertEquals(View.VISIBLE, often.findViewById(R.id.tv_often_address_empty).getVisibility());
    }

    @Test
    public void withoutTheBackendTheListsSayTheNetworkTimedOut() {
        Jobs.login(app, 504);
        // With the backend offline, each of the four list screens must report a timeout by toast.
        Jobs.offline(true);
        for (Class<? extends android.app.Activity> screen : java.util.Arrays.asList(CollectActivity.class,
                OftenAddressActivity.class, OrbitActivity.class, HistorySpoorActivity.class)) {
            // The toast is cleared for every screen so that each wait catches that screen's own
            // toast; the simple name tells which screen failed.
            ShadowToast.reset();
            Robolectric.buildActivity(screen, new Intent(app, screen)).setup();
            MainLooper.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(screen.getSimpleName(), "网络超时", ShadowToast.getTextOfLatestToast());
        }
    }
}
