package com.torveto.wuyou.activity;

import android.content.Context;

import com.torveto.wuyou.model.UserInfoMdl;
import com.torveto.wuyou.util.AppPreferences;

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
