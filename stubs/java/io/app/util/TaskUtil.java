// Stands in for the web runtime's core (an engine not in this repository): shortcut and task helpers.
package io.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import io.app.common.api.AppContext;
import io.app.task.AppTask;

public class TaskUtil {
    public static NamedRunnable runningTask;

    /** Reports a startup after two seconds, on its own thread. */
    public static void reportStartup(AppContext host, int source, boolean detailed, boolean landscape, boolean fullScreen) {
        new StartupReporter(host, source, detailed, landscape, fullScreen).start();
    }

    public static String getShortcutsInfo(Context context) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }

    public static boolean hasShortcut(Activity activity, String name) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }

    public static boolean needsShortcut(String name) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }

    public static void createShortcut(AppTask task) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }

    public static void createShortcut(AppTask task, int source, boolean detailed, boolean landscape, boolean fullScreen) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }

    public static void createShortcut(AppContext host, String name, Bitmap icon, boolean confirmed) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }

    public static void handleBack(AppTask task, long delay, String reason) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }

    public static void updateShortcutState(AppContext host, int state) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }

    public static void onShortcutChecked(AppContext host) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }

    public static void startShortcutCheck(AppContext host, boolean ask) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }

    public static int getStatus(Activity activity) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }

    public static void handleShortcut(AppContext host, Activity activity, String appId, SharedPreferences preferences) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }
}
