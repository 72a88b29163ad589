/*
 * When its result callback fires, confirms the pending JavaScript prompt of its owning
 * PromptResultHandler, with no value.
 */
package io.webview.handler;

import io.app.core.common.support.Callback;

class ConfirmCallback implements Callback {
    final PromptResultHandler owner;

    ConfirmCallback(PromptResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Object params) {
        this.owner.promptResult.confirm();
    }


}
