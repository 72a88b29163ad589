/*
 * Cancels the JavaScript prompt result when the dialog button it is attached to is clicked, so the
 * page's prompt call returns null.
 */
package io.webview.handler;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

class PromptCancelListener implements DialogInterface.OnClickListener {
    final ChromeHost owner;
    final JsPromptResult result;

    PromptCancelListener(ChromeHost owner, JsPromptResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        result.cancel();
    }
}
