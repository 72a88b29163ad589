/*
 * Lets the back key close a JavaScript prompt dialog and cancel its result, except when debug
 * flags are enabled.
 */
package io.webview.handler;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.JsPromptResult;

import io.app.runtime.core.util.DebugFlags;

class PromptKeyListener implements DialogInterface.OnKeyListener {
    final ChromeHost owner;
    final AlertDialog dialog;
    final JsPromptResult result;

    PromptKeyListener(ChromeHost owner, AlertDialog dialog, JsPromptResult result) {
        this.owner = owner;
        this.dialog = dialog;
        this.result = result;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        boolean handled = false;

        // With debugging on, the key is not consumed and the dialog's default key handling
        // applies.
        if (!DebugFlags.enabled) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Acts on key down and dismisses before cancelling; key-up events and other
                    // keys fall through unhandled.
                    this.dialog.dismiss();
                    this.result.cancel();
                    handled = true;
                }
            }
        }

        return handled;
    }
}
