/*
 * Cancels a JavaScript alert or confirm result when its dialog button is clicked, so a confirm
 * call reports false.
 */
package io.webview.handler;

import android.content.DialogInterface;
import android.webkit.JsResult;

class ResultCancelListener implements DialogInterface.OnClickListener {
    final ChromeHost owner;
    final JsResult result;

    ResultCancelListener(ChromeHost owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
