package com.torveto.wuyou.activity;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.torveto.wuyou.MainLooper;
import com.torveto.wuyou.R;
import com.torveto.wuyou.api.UserRegistrar;
import com.torveto.wuyou.listener.UserInfoCallback;
import com.torveto.wuyou.model.UserInfoMdl;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.DesUtil;

import org.robolectric.shadows.ShadowDialog;

import java.util.Random;

/** What the help, family and chat job tests share: users registered on the backend, typing, the dialog on top. */
final class Members {
    private Members() {
    }

    /** Registers a new user (a fresh name and phone) on the backend, as RegisterActivity does. */
    static UserInfoMdl register(Context context) {
        String phone = "137" + String.format("%08d", new Random().nextInt(100000000));
        UserRegistrar registrar = new UserRegistrar(context);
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
            registrar.register("m" + phone.substring(3), DesUtil.encrypt("CHANGEME", "secret1"), phone,
                    phone + "@mail.example", "a1b2c3");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        MainLooper.idleUntil(() -> user[0] != null);
        return user[0];
    }

    /** Logs the user in, as RegisterActivity's success leaves the preferences. */
    static UserInfoMdl logIn(Context context, UserInfoMdl user) {
        new AppPreferences(context).setLoggedIn(true);
        AppPreferences.saveUserInfo(context, user);
        return user;
    }

    /** Types into a field and leaves it, which runs a screen's focus check. */
    static void type(android.app.Activity activity, int id, String text) {
        EditText edit = (EditText) activity.findViewById(id);
        edit.setText(text);
        if (edit.getOnFocusChangeListener() != null) {
            edit.getOnFocusChangeListener().onFocusChange(edit, false);
        }
    }

    /** Whether a loading dialog (LoadingDialogs) with this text is up. */
    static boolean loading(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView tip = (TextView) dialog.findViewById(R.id.loading_txt);
            if (dialog.isShowing() && tip != null && tip.getText().toString().equals(text)) {
                return true;
            }
        }
        return false;
    }
}
