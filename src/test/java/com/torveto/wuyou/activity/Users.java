package com.torveto.wuyou.activity;

import android.widget.EditText;

import com.torveto.wuyou.MainLooper;
import com.torveto.wuyou.R;
import com.torveto.wuyou.util.AppPreferences;

import org.robolectric.Robolectric;

import java.util.Random;

/** Registers a new user through RegisterActivity, which logs the user in; the backend keeps it for the run. */
final class Users {
    private Users() {
    }

    static String newPhone() {
        return "139" + String.format("%08d", new Random().nextInt(100000000));
    }

    static RegisterActivity register(String name, String password, String phone) {
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.editText1, name);
        MainLooper.idleUntil(() -> !dialogShowing());
        type(reg, R.id.editText3, password);
        type(reg, R.id.editText4, password);
        type(reg, R.id.editText11, name + "@mail.example");
        MainLooper.idleUntil(() -> !dialogShowing());
        type(reg, R.id.editText2, phone);
        reg.findViewById(R.id.imageView5).performClick();
        MainLooper.idleUntil(() -> reg.serverCode != null);
        ((EditText) reg.findViewById(R.id.editText5)).setText(reg.serverCode);
        ((android.widget.CheckBox) reg.findViewById(R.id.checkBox1)).setChecked(true);
        reg.findViewById(R.id.button1).performClick();
        MainLooper.idleUntil(reg::isFinishing);
        return reg;
    }

    static String login() {
        String name = "u" + newPhone().substring(3);
        register(name, "secret1", newPhone());
        return name;
    }

    /** Types into a field and leaves it, which runs the screen's focus check. */
    static void type(android.app.Activity a, int id, String text) {
        EditText edit = (EditText) a.findViewById(id);
        edit.setText(text);
        edit.getOnFocusChangeListener().onFocusChange(edit, false);
    }

    static boolean dialogShowing() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.isShowing();
    }

    static boolean loggedIn(android.content.Context c) {
        return new AppPreferences(c).isLoggedIn();
    }
}
