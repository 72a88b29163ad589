/*
 * Confirms a JavaScript alert or confirm result when its dialog button is clicked, so a confirm
 * call reports true.
 */
package io.webview.handler;

import android.content.DialogInterface;
import android.webkit.JsResult;

class ResultConfirmListener implements DialogInterface.OnClickListener {
    final ChromeHost owner;
    final JsResult result;

    ResultConfirmListener(ChromeHost owner, JsResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.confirm();
    }
}
