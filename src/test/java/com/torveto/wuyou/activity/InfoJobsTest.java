/*
 * Walks the personal centre, the more menu, the settings screens, road notices, the restriction
 * query, the sign-in calendar and the web-page screens, checking what each shows and where each
 * entry leads. open() names the started screen and any extra keys, and text() reads a TextView by
 * id. Entry tests keep the expected names and the view ids in two parallel arrays compared index
 * by index, so both must keep the same order. Settings tests check that a change persists by
 * building a fresh screen afterwards. Some tests reset shared statics or system properties first
 * so state from earlier tests does not leak in.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torveto.wuyou.MainLooper;
import com.torveto.wuyou.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InfoJobsTest {

    /**
     * Reads a TextView's text as a String; a view of another type throws ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the view and names the screen it started, with its extras. */
    private static String open(Activity a, int id) {
        a.findViewById(id).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        String name = next.getComponent().getShortClassName().replace(".activity.", "");
        return next.getExtras() == null ? name : name + new java.util.ArrayList<>(next.getExtras().keySet());
    }

    @Test
    public void personalCentreShowsTheUserAndTheDayAndItsEntriesOpen() {
        // Clearing the static weather first makes the wait below see values loaded by this splash
        // screen, not ones left by an earlier test.
        PersonalActivity.weather = null;
        // Building the splash screen fills PersonalActivity's static weather and traffic values,
        // which the personal centre then displays.
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainLooper.idleUntil(() -> PersonalActivity.weather != null && PersonalActivity.traffic != null);
        // Forces the guest state so the first screen shows the login prompt.
        new com.torveto.wuyou.util.AppPreferences(org.robolectric.RuntimeEnvironment.getApplication()).setLoggedIn(false);
        PersonalActivity guest = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        assertEquals("登录/注册", text(guest, R.id.loginTextView));
        // Five labels joined with spaces, checked as one string: the weather, two numbers and two
        // wind labels.
        assertEquals("晴转多云 -4 6 西北风 3级", text(guest, R.id.weatherTextView) + " " + text(guest, R.id.weatherTextView1)
                + " " + text(guest, R.id.weatherTextView4) + " " + text(guest, R.id.windTextView) + " " + text(guest, R.id.windTextView3));
        assertEquals("今日限行尾号 2 和 7（7:00-20:00，二环路以内）", text(guest, R.id.xx2TextView));
        // For a guest, both the header and rllt7 lead to login. For a user, the header opens the
        // account screen and rllt7 the lost-property screen.
        assertEquals("LoginActivity", open(guest, R.id.headRelativeLayout));
        assertEquals("LoginActivity", open(guest, R.id.rllt7));

        // Jobs.login() returns the name the personal centre must then show.
        String name = Jobs.login();
        PersonalActivity user = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        assertEquals(name, text(user, R.id.loginTextView));
        // Index i of expected names the screen that the view at index i of ids must open.
        String[] expected = {"QueryPeccancyActivity", "SignActivity", "RestrictionTrafficQueryActivity", "MyAccountActivity",
                "SettingsActivity", "OftenAddressActivity", "AboutUsActivity", "LostPropertyActivity", "FeedBackActivity", "MoreActivity"};
        int[] ids = {R.id.rllt1, R.id.relativeLayout2, R.id.relativeLayout3, R.id.headRelativeLayout, R.id.rllt3, R.id.rllt5,
                R.id.rllt6, R.id.rllt7, R.id.rllt8, R.id.rllt9};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], open(user, ids[i]));
        }
    }

    @Test
    public void moreMenuEntriesOpenTheirScreens() {
        Jobs.login();
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // "MainActivity[val]" and "RadioStationActivity[url]" also check that those entries pass
        // exactly one extra, with that key; every other entry passes none.
        String[] expected = {"PersonalActivity", "ChangeCityActivity", "HistorySpoorActivity", "CollectActivity",
                "OftenTelActivity", "MainActivity[val]", "RoadNoticeActivity", "FasterAppealActivity",
                "ContactFamilyActivity", "RadioStationActivity[url]", "FeedsbackActivity"};
        int[] ids = {R.id.btnRelativeLayout5, R.id.btnRelativeLayout19, R.id.btnRelativeLayout22, R.id.btnRelativeLayout20,
                R.id.btnRelativeLayout7, R.id.btnRelativeLayout8, R.id.btnRelativeLayout15, R.id.btnRelativeLayout16,
                R.id.btnRelativeLayout17, R.id.btnRelativeLayout18, R.id.btnRelativeLayout13};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], open(more, ids[i]));
        }
    }
    /**
     * Returns the resource id the view's background was created from. The map and settings
     * switches show their state as a background.
     */
    private static int picture(Activity a, int id) {
        return shadowOf(a.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void changingCityRelocatesAndSavesIt() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.relativeLayout1).performClick();
        Intent change = shadowOf(settings).getNextStartedActivity();
        // Here the located city follows the "location.city" system property. It is set before the
        // screen is built so the first locate sees it.
        System.setProperty("location.city", "石家庄市");
        try {
            ChangeCityActivity city = Robolectric.buildActivity(ChangeCityActivity.class, change).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("石家庄市", text(city, R.id.tv_change_city_location));
            // Changing the property and tapping the location label locates again and shows the new
            // city.
            System.setProperty("location.city", "保定市");
            city.findViewById(R.id.tv_change_city_location).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("保定市", text(city, R.id.tv_change_city_location));
        } finally {
            // Cleared in finally so the property cannot reach later tests, even if an assertion
            // fails.
            System.clearProperty("location.city");
        }
        // A fresh settings screen shows the last located city, so the change was saved.
        assertEquals("保定市", text(Robolectric.buildActivity(SettingsActivity.class).setup().get(), R.id.tv_city));
    }

    @Test
    public void mapTogglesFlipAndTheFirstIsKept() {
        // Resets the shared traffic flag so the first tap turns it on, whatever an earlier test
        // left.
        com.torveto.wuyou.util.NaviConstants.trafficEnabled = false;
        MapSettingsActivity map = Robolectric.buildActivity(MapSettingsActivity.class).setup().get();
        map.findViewById(R.id.imageView1).performClick();
        map.findViewById(R.id.imageView2).performClick();
        assertEquals(R.drawable.on, picture(map, R.id.imageView1));
        assertEquals(R.drawable.on, picture(map, R.id.imageView2));
        // A second tap flips the second toggle back to off.
        map.findViewById(R.id.imageView2).performClick();
        assertEquals(R.drawable.off, picture(map, R.id.imageView2));
        // Only the first toggle's state is checked on a fresh screen.
        assertEquals(R.drawable.on, picture(Robolectric.buildActivity(MapSettingsActivity.class).setup().get(), R.id.imageView1));
    }

    /** Opens the dialog behind a row and picks one of its options. */
    private static void choose(Activity a, int row, int option) {
        a.findViewById(row).performClick();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        dialog.findViewById(option).performClick();
        // Picking an option must also close the dialog.
        org.junit.Assert.assertFalse(dialog.isShowing());
    }

    @Test
    public void navigationSettingsAreKeptAndShownAgain() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.relativeLayout3).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<NavSettingsActivity> first =
                Robolectric.buildActivity(NavSettingsActivity.class, intent).setup();
        NavSettingsActivity nav = first.get();
        // Each row opens a dialog and one of its radio buttons is picked. The four picks reappear
        // as the row texts checked on the fresh screen below.
        choose(nav, R.id.relativeLayout2, R.id.radioButton2);
        choose(nav, R.id.relativeLayout3, R.id.radioButton2);
        choose(nav, R.id.relativeLayout4, R.id.radioButton3);
        choose(nav, R.id.relativeLayout5, R.id.radioButton2);
        nav.findViewById(R.id.radioButton3).performClick();
        nav.findViewById(R.id.imageView5).performClick();
        nav.findViewById(R.id.imageView8).performClick();
        // Pausing and resuming the same screen must keep the 3D map-view icon.
        first.pause().resume();
        assertEquals(R.drawable.three_d, picture(nav, R.id.imageView8));
        // The first screen is destroyed before the second is built, so the second can only show
        // what was stored.
        first.pause().stop().destroy();

        NavSettingsActivity again = Robolectric.buildActivity(NavSettingsActivity.class, intent).setup().get();
        assertEquals("北向上 晚上 可爱童声 新手详细播报", text(again, R.id.textView1) + " " + text(again, R.id.textView4)
                + " " + text(again, R.id.textView2) + " " + text(again, R.id.textView3));
        assertEquals(true, ((android.widget.RadioButton) again.findViewById(R.id.radioButton3)).isChecked());
        assertEquals(R.drawable.off, picture(again, R.id.imageView5));
        assertEquals(R.drawable.three_d, picture(again, R.id.imageView8));
        // The stored navigation settings, read back through AppPreferences, must hold 4 for
        // traffic and "three" for the map view.
        assertEquals(4, com.torveto.wuyou.util.AppPreferences.getNavSet(again).getmTraffic());
        assertEquals("three", com.torveto.wuyou.util.AppPreferences.getNavSet(again).getMapView());
    }

    @Test
    public void clearCacheEmptiesTheImageCacheAndTheSoundSwitchIsKept() throws Exception {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Initialises the image loader so its disk-cache directory exists. A one-byte file is then
        // placed in it to see whether clearing removes it.
        com.torveto.wuyou.util.ImageHelper.initImageLoader(settings);
        java.io.File cached = new java.io.File(com.nostra13.universalimageloader.core.ImageLoader.getInstance()
                .getDiskCache().getDirectory(), "ad1");
        java.nio.file.Files.write(cached.toPath(), new byte[] {1});
        settings.findViewById(R.id.relativeLayout6).performClick();
        android.app.Dialog confirm = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("确定要清除缓存吗？", ((TextView) confirm.findViewById(R.id.tv_dialog_message)).getText().toString());
        // Confirming must close the dialog and delete the cached file.
        confirm.findViewById(R.id.btn_dialog_ok).performClick();
        org.junit.Assert.assertFalse(confirm.isShowing());
        org.junit.Assert.assertFalse(cached.exists());

        // The voice switch is checked relative to its current value, so the test holds whichever
        // state it starts from.
        boolean before = com.torveto.wuyou.util.AppPreferences.isVoiceEnabled();
        settings.findViewById(R.id.imageView7).performClick();
        assertEquals(!before, com.torveto.wuyou.util.AppPreferences.isVoiceEnabled());
        // On a fresh screen the icon shows the new state: off when voice was on before, on when it
        // was off.
        assertEquals(before ? R.drawable.off : R.drawable.on,
                picture(Robolectric.buildActivity(SettingsActivity.class).setup().get(), R.id.imageView7));
    }
    /**
     * Joins every row's title with commas, building each row with no recycled view. A list without
     * an adapter gives an empty string.
     */
    private static String titles(android.widget.ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            out.append(out.length() == 0 ? "" : ",").append(((TextView) row.findViewById(R.id.tv_roadnotice_item_name)).getText());
        }
        return out.toString();
    }

    @Test
    public void roadNoticeTabsAreFilledForTheRegion() {
        org.robolectric.android.controller.ActivityController<RoadNoticeActivity> shown =
                Robolectric.buildActivity(RoadNoticeActivity.class).setup();
        RoadNoticeActivity notices = shown.get();
        android.widget.ListView common = (android.widget.ListView) notices.findViewById(R.id.lv_putong);
        MainLooper.idleUntil(() -> common.getAdapter() != null);
        assertEquals("东风路夜间施工,驾驶证业务网上办理", titles(common));
        // tab() switches pages, so each list is read after its own tab is shown.
        assertEquals("京港澳高速保定段雾天管制", titles(tab(notices, 1, R.id.lv_gaosu)));
        assertEquals("七一路交通事故", titles(tab(notices, 2, R.id.lv_jinji)));
        assertEquals(2, tab(notices, 3, R.id.lv_n).getAdapter().getCount());
        // Row 0's view is reused as the recycled view for notice 1. Its times label must then read
        // empty for that notice.
        View row = common.getAdapter().getView(0, null, common);
        common.getAdapter().getView(1, row, common);
        assertEquals("", ((TextView) row.findViewById(R.id.tv_roadnotice_item_times)).getText().toString());

        // Pausing and resuming makes the screen load again, this time with the network cut.
        shown.pause().resume();
        Jobs.offline(true);
        try {
            // Offline, the reload must end with the timeout toast and leave no "loading" indicator
            // showing.
            MainLooper.idleUntil(() -> "网络超时".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
            org.junit.Assert.assertFalse(Jobs.loading("正在加载"));
        } finally {
            // Restored in finally so later tests are not left offline.
            Jobs.offline(false);
        }
    }

    /** Taps a tab title of the indicator and returns the list its page shows. */
    private static android.widget.ListView tab(Activity a, int index, int list) {
        ViewGroup indicator = (ViewGroup) a.findViewById(R.id.vg_roadnotice_indicator);
        ((ViewGroup) indicator.getChildAt(0)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (android.widget.ListView) a.findViewById(list);
    }

    @Test
    public void restrictionQueryGivesTheCitysRestrictionAndRefusesAnEmptyOrUnknownCity() {
        RestrictionTrafficQueryActivity query = Robolectric.buildActivity(RestrictionTrafficQueryActivity.class).setup().get();
        query.findViewById(R.id.iv_traffic_query_search).performClick();
        // An empty query is refused with a toast.
        assertEquals("请输入查询的城市", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((android.widget.EditText) query.findViewById(R.id.et_traffic_query_search)).setText("火星");
        query.findViewById(R.id.iv_traffic_query_search).performClick();
        // An unknown city gets the not-found toast once the answer arrives.
        MainLooper.idleUntil(() -> "没有找到该城市".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));

        ((android.widget.EditText) query.findViewById(R.id.et_traffic_query_search)).setText("石家庄");
        query.findViewById(R.id.iv_traffic_query_search).performClick();
        View result = query.findViewById(R.id.dialog_base_layout);
        // The result panel becomes visible only when the answer arrives, hence the wait.
        MainLooper.idleUntil(() -> result.getVisibility() == View.VISIBLE);
        assertEquals("石家庄 今日限行尾号 3 和 8（7:00-19:00，三环路以内）", text(query, R.id.tv_tilte) + " " + text(query, R.id.textView1));
        // The time label must show the server's seconds value formatted by
        // AppPreferences.formatDateTimeFromSeconds.
        assertEquals(com.torveto.wuyou.util.AppPreferences.formatDateTimeFromSeconds("1797030000"), text(query, R.id.textView3));
        query.findViewById(R.id.dialog_base_confirm_btn).performClick();
        // Confirming hides the panel as INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, result.getVisibility());
    }
    @Test
    public void signCalendarStepsMonthsAndPicksADayAndPointsOpensItsScreens() {
        SignActivity sign = Robolectric.buildActivity(SignActivity.class).setup().get();
        java.util.Calendar month = java.util.Calendar.getInstance();
        // Day 1 of the current month gives both the header text and the weekday the month starts
        // on.
        month.set(java.util.Calendar.DAY_OF_MONTH, 1);
        String shown = month.get(java.util.Calendar.YEAR) + "年" + (month.get(java.util.Calendar.MONTH) + 1) + "月";
        assertEquals(shown, text(sign, R.id.calendarCenter));
        // One step forward and two back leave the calendar one month before the current one; the
        // Calendar below is moved the same way.
        sign.findViewById(R.id.calendarRight).performClick();
        sign.findViewById(R.id.calendarLeft).performClick();
        sign.findViewById(R.id.calendarLeft).performClick();
        month.add(java.util.Calendar.MONTH, -1);
        assertEquals(month.get(java.util.Calendar.YEAR) + "年" + (month.get(java.util.Calendar.MONTH) + 1) + "月",
                text(sign, R.id.calendarCenter));

        View calendar = sign.findViewById(R.id.calendar);
        // Treats the grid as seven columns starting on Sunday, so the 1st falls in cell
        // DAY_OF_WEEK minus SUNDAY, and adding 14 moves two rows down to the 15th. When the 1st is
        // a Wednesday, 4 - 1 + 14 = 17, which is row 2, column 3.
        int cell = month.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY + 14;
        // Centres the touch in that cell, taking the view as seven equal rows and columns with the
        // day rows starting one row down. For cell 17 this gives x at 3.5 sevenths of the width
        // and y at 3.5 sevenths of the height.
        float x = (cell % 7 + 0.5f) * calendar.getWidth() / 7, y = (cell / 7 + 1.5f) * calendar.getHeight() / 7;
        // A down and an up at the same point count as a tap on that day, which toasts the date
        // formatted as year-month-day.
        calendar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, x, y, 0));
        month.set(java.util.Calendar.DAY_OF_MONTH, 15);
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(month.getTime()),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        PointsActivity points = Robolectric.buildActivity(PointsActivity.class).setup().get();
        assertEquals("MyPointsActivity", open(points, R.id.rllt_points_points));
        assertEquals("SignActivity", open(points, R.id.rllt_points_sign));
        points.findViewById(R.id.rllt_points_smile).performClick();
        // The task-points screen is only built from the intent the tap started, which checks that
        // it sets up without throwing.
        Robolectric.buildActivity(TaskPointsActivity.class, shadowOf(points).getNextStartedActivity()).setup();
    }
    private static android.webkit.WebView web(Activity a) {
        return (android.webkit.WebView) a.findViewById(R.id.wv_webview);
    }

    @Test
    public void violationAndAgreementPagesLoadTheirUrlAndOnlyTheAgreementBlocksLinks() {
        PersonalActivity personal = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        personal.findViewById(R.id.rllt1).performClick();
        Activity peccancy = Robolectric.buildActivity(QueryPeccancyActivity.class, shadowOf(personal).getNextStartedActivity()).setup().get();
        // shouldOverrideUrlLoading returns false on the violation page, so its own links stay
        // inside the WebView.
        assertEquals("http://m.hbgajg.com/", shadowOf(web(peccancy)).getLastLoadedUrl());
        assertEquals(false, shadowOf(web(peccancy)).getWebViewClient().shouldOverrideUrlLoading(web(peccancy), "http://m.hbgajg.com/query"));

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        register.findViewById(R.id.textView10).performClick();
        Activity treaty = Robolectric.buildActivity(TreatyActivity.class, shadowOf(register).getNextStartedActivity()).setup().get();
        assertEquals("http://www.app-site.example/index/agreement", shadowOf(web(treaty)).getLastLoadedUrl());
        // The agreement page returns true for a link elsewhere, so the WebView does not follow it.
        assertEquals(true, shadowOf(web(treaty)).getWebViewClient().shouldOverrideUrlLoading(web(treaty), "http://elsewhere.example/"));
    }

    @Test
    public void radioPageUploadsFromGalleryAndCameraDialsAndSendsLiuyangLinksToLogin() throws Exception {
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        more.findViewById(R.id.btnRelativeLayout18).performClick();
        Intent open = shadowOf(more).getNextStartedActivity();
        RadioStationActivity radio = Robolectric.buildActivity(RadioStationActivity.class, open).setup().get();
        android.webkit.WebView page = web(radio);
        assertEquals("http://radio.example/wap/index", shadowOf(page).getLastLoadedUrl());
        java.util.List<android.net.Uri> chosen = new java.util.ArrayList<>();

        // The file chooser shows a dialog. Item 0 starts a gallery pick, and the Uri it returns is
        // passed to the callback.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> chosen.addAll(java.util.Arrays.asList(uris)), null);
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent gallery = shadowOf(radio).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        android.net.Uri picked = android.net.Uri.parse("content://media/external/images/media/7");
        shadowOf(radio).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));

        shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> chosen.addAll(java.util.Arrays.asList(uris)), null);
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // Item 1 starts the camera with an output Uri. The test writes a small JPEG to that path,
        // then returns RESULT_OK with no data, and the callback must receive that output Uri.
        Intent camera = shadowOf(radio).getNextStartedActivityForResult().intent;
        android.net.Uri shot = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(shot.getPath())) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(radio).receiveResult(camera, Activity.RESULT_OK, null);
        // After a cancelled pick the callback is expected to get null. This callback therefore
        // turns a null array into one null entry instead of failing in Arrays.asList.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, uris -> chosen.add(uris == null ? null : uris[0]), null);
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(radio).receiveResult(shadowOf(radio).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // One Uri per chooser in call order: the gallery pick, the camera shot, then null for the
        // cancel.
        assertEquals(java.util.Arrays.asList(picked, shot, null), chosen);

        android.webkit.WebViewClient client = shadowOf(page).getWebViewClient();
        // A tel: link is taken over and opens the dialer with that number.
        assertEquals(true, client.shouldOverrideUrlLoading(page, "tel:03125551234"));
        Intent dial = shadowOf(radio).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:03125551234", dial.getAction() + " " + dial.getData());
        assertEquals(false, client.shouldOverrideUrlLoading(page, "http://radio.example/wap/hotel"));
        // A liuyang link starts the login screen and finishes the radio page.
        client.shouldOverrideUrlLoading(page, "http://radio.example/wap/liuyang/add");
        assertEquals("LoginActivity", shadowOf(radio).getNextStartedActivity().getComponent().getShortClassName().replace(".activity.", ""));
        org.junit.Assert.assertTrue(radio.isFinishing());
    }
}
