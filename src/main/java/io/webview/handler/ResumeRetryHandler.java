/*
 * Waits for the app to resume, then schedules a retry of the failed url 500 ms later and stops
 * listening, so one resume gives one retry.
 */
package io.webview.handler;

import io.app.runtime.api.SysEventListener;
import io.app.common.api.AppContext;
import io.app.common.api.SysEventType;

class ResumeRetryHandler implements SysEventListener {
    final PageClient owner;
    final String url;
    final AppContext appContext;

    ResumeRetryHandler(PageClient owner, String url, AppContext appContext) {
        this.owner = owner;
        this.url = url;
        this.appContext = appContext;
    }

    @Override
    public boolean handleEvent(SysEventType event, Object data) {
        if (SysEventType.onResume == event) {
            owner.webView.handler.postDelayed(new RetryRunnable(this), 500);
            appContext.unregister(this, event);
        }
        // Returns false on every event, which reports the event as not handled.
        return false;
    }


}
