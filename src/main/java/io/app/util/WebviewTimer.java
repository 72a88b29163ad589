package io.app.util;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Static, unsynchronized registry of named timers plus loose extras.
 */
public class WebviewTimer {
    private static ArrayList<TimerEntry> timers = null;
    private static HashMap extras = null;
    public static String webviewInitName = "webview_init";
    public static String createNWindowName = "createNWindow une create";
    public static String startStreamAppName = "start_stream_app";
    public static String createViewOptionsName = "createViewOptions";
    public static String startAppSetRootViewName = "start_app_set_rootview";
    public static String startShowWebviewAnimationName = "startShowWebviewAnimation";
    public static String createShowWebviewAnimationName = "createShowWebviewAnimation";
    public static String createWebviewName = "createWebview";
    public static String showWebviewName = "showWebview";
    public static String rTag = "r";
    public static String tTag = "t";

    static {
        timers = null;
        extras = null;
        // Replaces the nulls set just above with the real collections.
        timers = new ArrayList(1);
        extras = new HashMap(2);
    }

    public static void startTiming(String str) {
        addTimer(str, "");
    }

    public static void startTimingWithTag(String str, String str2) {
        addTimer(str, str2);
    }

    public static void finishTiming(String str) {
        TimerEntry timerEntry = findTimer(str);
        if (timerEntry != null) {
            timerEntry.finish();
        }
    }

    public static void logTimingWithTag(String str, String str2) {
        TimerEntry timerEntry = findTimer(str);
        if (timerEntry != null) {
            timerEntry.finishStep(str2);
        }
    }

    // Searches from the most recently added entry.
    private static TimerEntry findTimer(String str) {
        // Walks backwards so the newest entry with a name wins.
        for (int size = timers.size() - 1; size >= 0; size--) {
            TimerEntry timerEntry = timers.get(size);
            if (timerEntry.name.equals(str)) {
                return timerEntry;
            }
        }
        return null;
    }

    private static void addTimer(String str, String str2) {
        // Restarting a name drops its old entry, so each name appears once.
        TimerEntry timerEntry = findTimer(str);
        if (timerEntry != null) {
            timers.remove(timerEntry);
        }
        timers.add(new TimerEntry(str, str2));
    }

    /**
     * Stored only; nothing here reads extras.
     */
    public static void putExtra(String str, Object obj) {
        extras.put(str, obj);
    }

    /**
     * Returns 0 when no timer has this name.
     */
    public static long getUseTime(String str, String str2) {
        TimerEntry timerEntry = findTimer(str);
        return timerEntry != null ? timerEntry.recordPoint(str2) : 0;
    }

    /**
     * Intentionally does nothing here.
     */
    public static void attachRootView(ViewGroup viewGroup) {
    }

    public static void removeTiming(String str) {
        TimerEntry timerEntry = findTimer(str);
        if (timerEntry != null) {
            timers.remove(timerEntry);
        }
    }
}
