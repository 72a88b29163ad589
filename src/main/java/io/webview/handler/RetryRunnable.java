/*
 * Logs a warning and reloads the url held by its ResumeRetryHandler through the owning page
 * client's web view.
 */
package io.webview.handler;

import io.app.core.common.support.Logger;

class RetryRunnable implements Runnable {
    final ResumeRetryHandler owner;

    RetryRunnable(ResumeRetryHandler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Logger.warn("webview", "onReceivedError 500ms retry after the onResume");
        owner.owner.webView.retry(owner.url);
    }


}
