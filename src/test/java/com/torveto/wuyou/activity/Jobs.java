package com.torveto.wuyou.activity;

import android.content.Context;

import com.torveto.wuyou.model.UserInfoMdl;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.navi.AMapNavi;
import com.loopj.android.http.AsyncHttpClient;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.HttpHelper;
import com.torveto.wuyou.util.VoiceNavigator;

import java.lang.reflect.Field;

/** What the job tests share: a logged-in user, and what the map stand-ins recorded. */
final class Jobs {
    private Jobs() {
    }

    /** Logs user {@code id} in as LoginActivity leaves it. */
    static void login(Context context, int id) {
        new AppPreferences(context).setLoggedIn(true);
        AppPreferences.saveUserInfo(context, new UserInfoMdl(id, "user" + id, "", "", "", 0, "", "1380000" + id, "", "", ""));
    }

    private static Object online;

    /**
     * Sends the app's requests through a proxy that refuses them (true), or straight to the
     * backend again (false).
     */
    static void offline(boolean off) {
        try {
            Field f = HttpHelper.class.getDeclaredField("client");
            f.setAccessible(true);
            if (online == null) {
                online = f.get(null);
            }
            AsyncHttpClient refused = new AsyncHttpClient();
            refused.setProxy("127.0.0.1", 9);
            f.set(null, off ? refused : online);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The phone stands in Baoding, where the places to find are. */
    static void inBaoding() {
        System.setProperty("location.latitude", "38.87");
        System.setProperty("location.longitude", "115.46");
    }

    /**
     * A fresh phone: at the stand-in's place, online, and without the route engine, voice and
     * geofences that screens and services of an earlier test left behind.
     */
    static void reset() {
        System.clearProperty("location.latitude");
        System.clearProperty("location.longitude");
        offline(false);
        AMapNavi.getInstance(null).destroy();
        VoiceNavigator.instance = null;
        try {
            Field f = AMapLocationClient.class.getDeclaredField("FENCES");
            f.setAccessible(true);
            ((java.util.Map<?, ?>) f.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A field of a stand-in object (AMap's markers, a marker's position, a line's points). */
    static Object field(Object o, String name) {
        try {
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
