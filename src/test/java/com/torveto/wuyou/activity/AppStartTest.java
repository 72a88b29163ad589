/*
 * Checks the launch path. The splash screen loads the day's weather, traffic and slogan from the
 * backend into static fields, then after two seconds starts the welcome screen, whose circular
 * menu titles are read back. A second test stores a city before launch and checks that the splash
 * screen still hands over to the welcome screen.
 */
package com.torveto.wuyou.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torveto.wuyou.MainLooper;
import com.torveto.wuyou.R;
import com.torveto.wuyou.util.NaviConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashLoadsTheDayFromTheBackendThenTheHomeMenuShows() {
        // The fields are static, so they are cleared first; otherwise the wait could pass on
        // values left by an earlier test.
        PersonalActivity.weather = null;
        PersonalActivity.traffic = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainLooper.idleUntil(() -> PersonalActivity.weather != null && PersonalActivity.traffic != null);
        assertEquals("晴转多云", PersonalActivity.weather.getWeather());
        assertEquals(139, PersonalActivity.traffic.getCityid());
        assertEquals("安全出行，文明驾驶：雾天路滑，请减速慢行", NaviConstants.slogan);

        // Two seconds of looper clock are enough for the splash screen's delayed start of the next
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        ViewGroup menu = (ViewGroup) welcome.findViewById(R.id.id_menulayout);
        List<String> titles = new ArrayList<>();
        // The first two children of the menu layout are skipped; each later child is an item whose
        // second child holds its title.
        for (int i = 2; i < menu.getChildCount(); i++) {
            ViewGroup item = (ViewGroup) menu.getChildAt(i);
            titles.add(((TextView) item.getChildAt(1)).getText().toString());
        }
        assertEquals("[轨迹记录, 实时路况, 快捷救助, 个人中心, 电台活动, 路况公告]", titles.toString());
    }

    @Test
    public void splashHandsOnWhenTheStoredCityIsANewArea() {
        // Stores the city before the splash screen is built, so the screen reads it during setup.
        new com.torveto.wuyou.util.AppPreferences(org.robolectric.RuntimeEnvironment.getApplication()).setCurrentCity("雄安新区");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(WelcomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
