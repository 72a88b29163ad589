// Stands in for the web runtime's core (an engine not in this repository): what an activity hosting the runtime offers it.
package io.app.core.api;

import android.content.Context;

import io.app.task.AppTask;

public interface ActivityHost {
    void hideSplash();

    void onSplashFinished();

    void download(AppTask task, String url, String path, String flag);

    Context getContext();

    void reportPoint(String name, int point, int value, String extra);

    void reportPointDetails(String name, String tag, String detail, int point, String extra, String more);
}
