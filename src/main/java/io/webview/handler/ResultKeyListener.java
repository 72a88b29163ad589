/*
 * Cancels a JavaScript dialog result and dismisses the stored dialog when the back key is
 * released.
 */
package io.webview.handler;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.JsResult;

class ResultKeyListener implements DialogInterface.OnKeyListener {
    final ChromeHost owner;
    final JsResult result;
    final AlertDialog dialog;

    ResultKeyListener(ChromeHost owner, JsResult result, AlertDialog dialog) {
        this.owner = owner;
        this.result = result;
        this.dialog = dialog;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean handled = false;

        // Unlike the key-down variant, this waits for ACTION_UP, so the matching key-down is not
        // consumed here; only that case returns true.
        if (event.getAction() == KeyEvent.ACTION_UP) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                this.result.cancel();
                this.dialog.dismiss();
                handled = true;
            }
        }

        return handled;
    }
}
