/*
 * Handles the logout confirmation on MyAccountActivity. Confirming marks the user as logged out,
 * overwrites the saved user-info JSON with an empty string, closes the dialog and finishes the
 * activity; cancelling only closes the dialog.
 */
package com.torveto.wuyou.activity;

import com.torveto.wuyou.customWidget.ConfirmDialog;
import com.torveto.wuyou.customWidget.LogoutDialogCallback;
import com.torveto.wuyou.util.AppPreferences;

class LogoutDialogListener implements LogoutDialogCallback {
    final MyAccountActivity activity;
    final ConfirmDialog dialog;

    LogoutDialogListener(MyAccountActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onLogout() {
        activity.userHelper.setLoggedIn(false);
        AppPreferences.saveUserInfoJson("");
        // The dialog is dismissed before finish, so it is not left attached to a finishing
        // activity.
        dialog.dismiss();
        activity.finish();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
