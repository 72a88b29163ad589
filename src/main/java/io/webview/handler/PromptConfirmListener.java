/*
 * Confirms a JavaScript prompt with the text that is in the input field.
 */
package io.webview.handler;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.widget.EditText;

class PromptConfirmListener implements DialogInterface.OnClickListener {
    final ChromeHost owner;
    final EditText input;
    final JsPromptResult result;

    PromptConfirmListener(ChromeHost owner, EditText input, JsPromptResult result) {
        this.owner = owner;
        this.input = input;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The field is read when the button is clicked, so the prompt receives whatever the user
        // has typed by then.
        String value = input.getText().toString();
        result.confirm(value);
    }
}
