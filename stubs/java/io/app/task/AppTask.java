// Stands in for the web runtime's core (an engine not in this repository): one app task of the app manager; the engine implements it.
package io.app.task;

import android.app.Activity;
import android.content.BroadcastReceiver;

import io.app.common.api.SysEventType;

public abstract class AppTask {
    static final String LOG_TAG = "AppTask";
    String appId;
    String resourcePath;
    int copyStatus;
    CopyListener copyListener;
    BroadcastReceiver receiver;
    String version;
    boolean running;
    boolean needResource;
    int state;
    Activity activity;
    long startTime;

    abstract String getCacheDir();

    abstract void onCopied(String path);

    abstract void onDownloaded(AppTask task);

    abstract void onDownloadFinished();

    abstract Activity getActivity();

    abstract String getName();

    abstract boolean startApp(String appId);

    abstract boolean startAppFromCache(String appId);

    abstract boolean onEvent(SysEventType event, Object data);

    static boolean isBlocking(SysEventType event) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }

    interface CopyListener {
        void onCopyFinished();
    }
}
