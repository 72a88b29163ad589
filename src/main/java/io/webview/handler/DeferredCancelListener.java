/*
 * Cancels a JavaScript dialog result when its dialog button is clicked.
 */
package io.webview.handler;

import android.content.DialogInterface;
import android.webkit.JsResult;

class DeferredCancelListener implements DialogInterface.OnClickListener {
    final ChromeHost owner;
    /**
     * Starts null and must be assigned before any click, because onClick calls cancel on it
     * directly.
     */
    JsResult result;

    DeferredCancelListener(ChromeHost owner) {
        this.owner = owner;
        this.result = null;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.result.cancel();
    }
}
