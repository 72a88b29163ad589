package com.torveto.wuyou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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
        PersonalActivity.weather = null;
        Robolectric.buildActivity(SplashActivity.class).setup();
        MainLooper.idleUntil(() -> PersonalActivity.weather != null && PersonalActivity.traffic != null);
        new com.torveto.wuyou.util.AppPreferences(org.robolectric.RuntimeEnvironment.getApplication()).setLoggedIn(false);
        PersonalActivity guest = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        assertEquals("登录/注册", text(guest, R.id.loginTextView));
        assertEquals("晴转多云 -4 6 西北风 3级", text(guest, R.id.weatherTextView) + " " + text(guest, R.id.weatherTextView1)
                + " " + text(guest, R.id.weatherTextView4) + " " + text(guest, R.id.windTextView) + " " + text(guest, R.id.windTextView3));
        assertEquals("今日限行尾号 2 和 7（7:00-20:00，二环路以内）", text(guest, R.id.xx2TextView));
        assertEquals("LoginActivity", open(guest, R.id.headRelativeLayout));
        assertEquals("LoginActivity", open(guest, R.id.rllt7));

        String name = Users.login();
        PersonalActivity user = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        assertEquals(name, text(user, R.id.loginTextView));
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
        Users.login();
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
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
}
