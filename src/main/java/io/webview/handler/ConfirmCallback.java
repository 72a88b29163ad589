package io.webview.handler;

import io.app.runtime.core.util.TaskCallback;

class ConfirmCallback implements TaskCallback {
    final PromptResultHandler owner;

    ConfirmCallback(PromptResultHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete(Object params) {
        this.owner.promptResult.confirm();
    }


}
