/*
 * Cancels the JavaScript dialog result when the dialog is cancelled instead of closed by a button,
 * for example by back or an outside touch.
 */
package io.webview.handler;

import android.content.DialogInterface;
import android.webkit.JsResult;

class ResultDismissListener implements DialogInterface.OnCancelListener {
    final ChromeHost owner;
    final JsResult result;

    ResultDismissListener(ChromeHost owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        result.cancel();
    }
}
