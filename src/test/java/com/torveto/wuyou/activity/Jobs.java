package com.torveto.wuyou.activity;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.navi.AMapNavi;
import com.loopj.android.http.AsyncHttpClient;
import com.torveto.wuyou.MainLooper;
import com.torveto.wuyou.R;
import com.torveto.wuyou.api.UserRegistrar;
import com.torveto.wuyou.listener.UserInfoCallback;
import com.torveto.wuyou.model.UserInfoMdl;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.DesUtil;
import com.torveto.wuyou.util.HttpHelper;
import com.torveto.wuyou.util.VoiceNavigator;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Random;

/**
 * What the job tests share: users registered on the backend and logged in, typing, the dialog on
 * top, a refused network, and what the map stand-ins recorded.
 */
final class Jobs {
    private Jobs() {
    }

    /** Logs user {@code id} in as LoginActivity leaves it. */
    static void login(Context context, int id) {
        // With id 5 this is the user "user5" with phone "13800005".
        login(context, new UserInfoMdl(id, "user" + id, "", "", "", 0, "", "1380000" + id, "", "", ""));
    }

    /**
     * The HttpHelper client as first seen, so offline(false) can put it back. It stays null until
     * offline runs once.
     */
    private static Object online;

    /**
     * Sends the app's requests through a proxy that refuses them (true), or straight to the
     * backend again (false).
     */
    static void offline(boolean off) {
        try {
            Field f = HttpHelper.class.getDeclaredField("client");
            f.setAccessible(true);
            // Captured only once, so a second offline(true) cannot store the refusing client as
            // the one to restore.
            if (online == null) {
                online = f.get(null);
            }
            AsyncHttpClient refused = new AsyncHttpClient();
            // Every request through this client fails, so screens see the network as down.
            refused.setProxy("127.0.0.1", 9);
            f.set(null, off ? refused : online);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes a test failure rather than a checked exception for
            // each caller.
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
        // Runs even if no test went offline. In that case it only captures the current client and
        // sets it again.
        offline(false);
        // The route engine, the voice and the geofences are held statically and outlive the
        // screens that made them. Each is dropped so one test's route, speech and fences cannot
        // reach the next.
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
            // getDeclaredField sees only fields declared on the object's own class, not inherited
            // ones.
            Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Registers a new user (a fresh name and phone) on the backend, as RegisterActivity does. */
    static UserInfoMdl register(Context context) {
        // "137" plus eight zero-padded digits. nextInt of 42 gives "13700000042", 11 characters in
        // all.
        String phone = "137" + String.format("%08d", new Random().nextInt(100000000));
        UserRegistrar registrar = new UserRegistrar(context);
        // A one-element array, because the callback may only capture effectively final locals but
        // must hand the user back.
        UserInfoMdl[] user = new UserInfoMdl[1];
        registrar.callback = new UserInfoCallback() {
            @Override
            public void onSuccess(UserInfoMdl userInfo) {
                user[0] = userInfo;
            }

            @Override
            public void onError() {
            }
        };
        try {
            // The name reuses the phone's last eight digits, e.g. "m00000042".
            registrar.register("m" + phone.substring(3), DesUtil.encrypt("CHANGEME", "secret1"), phone,
                    phone + "@mail.example", "a1b2c3");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Registration answers asynchronously, so the main looper runs until the callback has set
        // the user.
        MainLooper.idleUntil(() -> user[0] != null);
        return user[0];
    }

    /** Logs the user in, as RegisterActivity's success leaves the preferences. */
    static UserInfoMdl login(Context context, UserInfoMdl user) {
        new AppPreferences(context).setLoggedIn(true);
        AppPreferences.saveUserInfo(context, user);
        return user;
    }

    /** Types into a field and leaves it, which runs a screen's focus check. */
    static void type(android.app.Activity activity, int id, String text) {
        EditText edit = (EditText) activity.findViewById(id);
        edit.setText(text);
        // A field without a focus listener is only filled in. Otherwise focus loss is simulated
        // with hasFocus false.
        if (edit.getOnFocusChangeListener() != null) {
            edit.getOnFocusChangeListener().onFocusChange(edit, false);
        }
    }

    /** Whether a loading dialog (LoadingDialogs) with this text is up. */
    static boolean loading(String text) {
        // The shown list can still hold dismissed dialogs, hence the isShowing check. Dialogs
        // without loading_txt are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView tip = (TextView) dialog.findViewById(R.id.loading_txt);
            if (dialog.isShowing() && tip != null && tip.getText().toString().equals(text)) {
                return true;
            }
        }
        return false;
    }

    /**
     * "139" keeps these numbers apart from the "137" ones that register(Context) makes.
     */
    static String newPhone() {
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    static RegisterActivity register(String name, String password, String phone) {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.editText1, name);
        // The name check raises a dialog. The next field is typed only once it has closed.
        MainLooper.idleUntil(() -> !dialogShowing());
        type(reg, R.id.editText3, password);
        type(reg, R.id.editText4, password);
        type(reg, R.id.editText11, name + "@mail.example");
        MainLooper.idleUntil(() -> !dialogShowing());
        type(reg, R.id.editText2, phone);
        reg.findViewById(R.id.imageView5).performClick();
        // The code the screen received is read back from the activity and typed in, since no
        // message can be read in a test.
        MainLooper.idleUntil(() -> reg.serverCode != null);
        ((EditText) reg.findViewById(R.id.editText5)).setText(reg.serverCode);
        ((android.widget.CheckBox) reg.findViewById(R.id.checkBox1)).setChecked(true);
        reg.findViewById(R.id.button1).performClick();
        // The screen finishes only once registration has succeeded.
        MainLooper.idleUntil(reg::isFinishing);
        return reg;
    }

    /**
     * Registers through the screens with a fresh name and a separate fresh phone, and returns the
     * name.
     */
    static String login() {
        String name = "u" + newPhone().substring(3);
        register(name, "secret1", newPhone());
        return name;
    }

    static boolean dialogShowing() {
        // Only the most recent dialog counts. An older one still showing underneath is not seen.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    static boolean loggedIn(android.content.Context c) {
        return new AppPreferences(c).isLoggedIn();
    }
}
