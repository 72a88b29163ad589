/*
 * Handles the buttons of an SSL error dialog: the negative button cancels and dismisses the
 * dialog, and the positive button tells the handler to proceed with the load, then dismisses the
 * dialog.
 */
package io.webview.handler;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;

class SslErrorDialogListener implements DialogInterface.OnClickListener {
    final PageClient owner;
    final AlertDialog dialog;
    final SslError error;
    final SslErrorHandler handler;

    SslErrorDialogListener(PageClient owner, AlertDialog dialog, SslError error, SslErrorHandler handler) {
        this.owner = owner;
        this.dialog = dialog;
        this.error = error;
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface d, int which) {

        // cancel runs before dismiss so that any cancel listener set on the dialog is called.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            this.dialog.cancel();
            this.dialog.dismiss();

        } else if (which == DialogInterface.BUTTON_NEUTRAL) {
            this.error.getCertificate().getIssuedBy();

        } else if (which == DialogInterface.BUTTON_POSITIVE) {
            this.handler.proceed();
            this.dialog.dismiss();
        }
    }
}
