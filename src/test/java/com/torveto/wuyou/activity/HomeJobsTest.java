/*
 * Checks the home screen, its circle menu, the first-run product tour, the update offer with its
 * download, and exiting on back. The home() helper marks the tour as already seen through the
 * "cod" preference before building the screen, so most tests start at the menu. The tour test
 * stores 0 instead and expects the tour to start. Menu taps are read back as the intent the screen
 * started, and target() reduces that intent to a bare activity name. The update test follows one
 * flow end to end: offer dialog, started download service, finished notification and installer
 * intent.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.torveto.wuyou.MainLooper;
import com.torveto.wuyou.R;
import com.torveto.wuyou.checkupdate.DownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private static WelcomeActivity home() {
        // Storing 1 under "cod" stops the home screen from starting the product tour; the tour
        // test stores 0 and gets the tour. commit() writes at once, so the screen built next sees
        // the value.
        RuntimeEnvironment.getApplication().getSharedPreferences("cod", Context.MODE_PRIVATE).edit().putInt("cod", 1).commit();
        return Robolectric.buildActivity(WelcomeActivity.class).setup().get();
    }

    /** Taps the circle menu item with this title and returns the intent it started. */
    private static Intent tap(WelcomeActivity home, String title) {
        // Skips children 0 and 1, which the tests tap by index; each later child holds its title
        // in its own child 1. Every item with a matching title is clicked, and only the most
        // recent started intent is returned.
        ViewGroup menu = (ViewGroup) home.findViewById(R.id.id_menulayout);
        for (int i = 2; i < menu.getChildCount(); i++) {
            ViewGroup item = (ViewGroup) menu.getChildAt(i);
            if (((TextView) item.getChildAt(1)).getText().toString().equals(title)) {
                item.performClick();
            }
        }
        return shadowOf(home).getNextStartedActivity();
    }

    private static View menu(WelcomeActivity home, int index) {
        return ((ViewGroup) home.findViewById(R.id.id_menulayout)).getChildAt(index);
    }

    private static String target(Intent intent) {
        // A component inside the app's package has a short class name starting with a dot, so
        // ".activity.OrbitActivity" becomes "OrbitActivity".
        return intent.getComponent().getShortClassName().replace(".activity.", "");
    }

    @Test
    public void homeShowsSloganAndAdsAndAnAdOpensItsPage() {
        WelcomeActivity home = home();
        assertEquals(com.torveto.wuyou.util.NaviConstants.slogan,
                ((TextView) home.findViewById(R.id.tv_zhongjiang)).getText().toString());
        ViewPager ads = (ViewPager) home.findViewById(R.id.vp_welcome_adv);
        MainLooper.idleUntil(() -> ads.getAdapter() != null);
        // Two children in the indicator row means two ads were loaded.
        assertEquals(2, ((ViewGroup) home.findViewById(R.id.llt_welcome_adv)).getChildCount());
        // advImageViews is private, so it is read through ReflectionHelpers; its first image is
        // the first ad.
        ReflectionHelpers.<java.util.List<View>>getField(home, "advImageViews").get(0).performClick();
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals("TreatyActivity", target(page));
        assertEquals("http://www.app-site.example/ad/1", page.getStringExtra("url"));
        Activity treaty = Robolectric.buildActivity(TreatyActivity.class, page).setup().get();
        assertEquals("http://www.app-site.example/ad/1",
                shadowOf((WebView) treaty.findViewById(R.id.wv_webview)).getLastLoadedUrl());
    }

    @Test
    public void menuOpensItsScreensAndSendsGuestsToLogin() {
        WelcomeActivity home = home();
        // Forces the guest state so the first half of the test sees the guest routes.
        new com.torveto.wuyou.util.AppPreferences(home).setLoggedIn(false);
        assertEquals("LoginActivity", target(tap(home, "轨迹记录")));
        Intent traffic = tap(home, "实时路况");
        assertEquals("MainActivity", target(traffic));
        assertEquals(1, traffic.getIntExtra("traffic", 0));
        assertEquals("FasterAppealActivity", target(tap(home, "快捷救助")));
        assertEquals("PersonalActivity", target(tap(home, "个人中心")));
        assertEquals("RoadNoticeActivity", target(tap(home, "路况公告")));
        Intent radio = tap(home, "电台活动");
        assertEquals("RadioStationActivity", target(radio));
        // For a guest, the radio link carries an empty user id and an islogin value of 2.
        assertTrue(radio.getStringExtra("url").endsWith("android_userid=&android_cityname=保定&android_islogin=2"));
        // Item 1 sends a guest to login but opens the family contacts once logged in. Item 0 only
        // shows the "please log in" toast.
        menu(home, 1).performClick();
        assertEquals("LoginActivity", target(shadowOf(home).getNextStartedActivity()));
        menu(home, 0).performClick();
        assertEquals("请登录", ShadowToast.getTextOfLatestToast());

        Jobs.login();
        assertEquals("OrbitActivity", target(tap(home, "轨迹记录")));
        int uid = com.torveto.wuyou.util.AppPreferences.getUserInfo(home).getUser_id();
        // After login, the same link embeds the current user's id.
        assertTrue(tap(home, "电台活动").getStringExtra("url").contains("android_userid=" + uid + "&"));
        menu(home, 1).performClick();
        assertEquals("ContactFamilyActivity", target(shadowOf(home).getNextStartedActivity()));
    }

    @Test
    public void productTourShowsOnANewVersionWithSkipNextAndDone() {
        RuntimeEnvironment.getApplication().getSharedPreferences("cod", Context.MODE_PRIVATE).edit().putInt("cod", 0).commit();
        WelcomeActivity home = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Intent tour = shadowOf(home).getNextStartedActivity();
        assertEquals("ProductTourActivity", target(tour));
        ProductTourActivity first = Robolectric.buildActivity(ProductTourActivity.class, tour).setup().get();
        assertEquals("下一页", first.nextButton.getText().toString());
        first.skipButton.performClick();
        assertTrue(first.isFinishing());

        ProductTourActivity again = Robolectric.buildActivity(ProductTourActivity.class, tour).setup().get();
        // Two taps on next reach page index 2, the last page, where next is hidden and done takes
        // its place. Idling lets the pager settle before the page is read.
        again.nextButton.performClick();
        again.nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, again.pager.getCurrentItem());
        assertEquals(View.GONE, again.nextButton.getVisibility());
        again.doneButton.performClick();
        assertTrue(again.isFinishing());

        WelcomeActivity next = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The next home screen starts nothing, so finishing the tour recorded it as seen.
        assertNull(shadowOf(next).getNextStartedActivity());
    }

    @Test
    public void updateOfferDownloadsTheApkWithProgressThenStartsTheInstaller() throws Exception {
        WelcomeActivity home = home();
        // LaunchService is started when the screen is created and is taken from the queue here, so
        // the next started service read below is the download.
        assertEquals("com.torveto.wuyou.service.LaunchService", shadowOf(home).getNextStartedService().getComponent().getClassName());
        MainLooper.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("修复了已知问题，提升了定位的稳定性。", shadowOf(offer).getMessage());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent download = shadowOf(home).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());

        DownloadService service = Robolectric.buildService(DownloadService.class, download).create().get();
        // onHandleIntent is not public, so it is called by reflection. Calling it directly runs
        // the whole download on the test thread before the notification is read.
        ReflectionHelpers.callInstanceMethod(service, "onHandleIntent", ClassParameter.from(Intent.class, download));
        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification done = shadowOf(notifications).getNotification(0);
        assertEquals(service.getString(R.string.download_success), shadowOf(done).getContentText());
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer's file must match the served APK byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/files/apk/wuyou-2.apk")),
                Files.readAllBytes(new File(install.getData().getPath()).toPath()));
    }

    @Test
    public void aSecondBackPressWithinTwoSecondsExits() {
        WelcomeActivity home = home();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // No time passes between the two key events, so the second lands inside the two-second
        // window and finishes the screen.
        home.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.dispatchKeyEvent(back);
        assertTrue(home.isFinishing());
    }
}
