/*
 * Handles the buttons of a network error dialog: the negative button opens system settings, the
 * neutral button reloads the failed url, and the positive button finishes the activity.
 */
package io.webview.handler;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import io.app.core.common.support.Logger;

class NetworkErrorDialogListener implements DialogInterface.OnClickListener {
    final PageClient owner;
    final String url;
    final AlertDialog dialog;

    NetworkErrorDialogListener(PageClient owner, String url, AlertDialog dialog) {
        this.owner = owner;
        this.url = url;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface d, int which) {

        if (which == DialogInterface.BUTTON_NEGATIVE) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            this.owner.webView.getActivity().startActivity(intent);

        } else if (which == DialogInterface.BUTTON_NEUTRAL) {
            Logger.warn("webview", "onReceivedError try again");
            this.owner.webView.retry(url);

        } else if (which == DialogInterface.BUTTON_POSITIVE) {

            this.owner.webView.getActivity().finish();
        }
        // Runs after every button, including any other which value, so the dialog always closes
        // after a click.
        dialog.dismiss();
    }
}
