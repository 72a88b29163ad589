// Stands in for the web runtime's core (an engine not in this repository): runs tasks: execute on a worker thread, post on the main thread.
package io.app.core.common.support;

import android.os.Handler;
import android.os.Looper;

public class TaskRunner {
    public static void execute(final Callback task, final Object data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                task.onResult(data);
            }
        }).start();
    }

    public static void post(final Callback task, final Object data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                task.onResult(data);
            }
        });
    }
}
