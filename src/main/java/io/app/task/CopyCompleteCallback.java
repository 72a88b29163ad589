/*
 * Callback posted to TaskRunner after a resource copy; when it runs, it calls the copying thread's
 * AppCallback with code 0 and null args.
 */
package io.app.task;

import io.app.core.common.support.Callback;

class CopyCompleteCallback implements Callback {
    final CopyResourceThread thread;
    CopyCompleteCallback(CopyResourceThread thread) {
        this.thread = thread;
    }
    
    @Override
    public void onResult(Object args) {
        thread.callback.invoke(0, null);
    }
}
