/*
 * Static registry of named TimerEntry timers, plus a map of extras. Starting a timer replaces any
 * timer of the same name, so each name has one entry. The finish, log, use-time and remove calls
 * look the timer up by name and do nothing, or return 0, when it is absent. TimeRecorder.report
 * reads tTag as the tag whose recorder must exist.
 */
package io.app.util;

import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;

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
        // Runs after the field initializers above and replaces their nulls with an empty list and
        // map.
        timers = null;
        extras = null;
        timers = new ArrayList(1);
        extras = new HashMap(2);
    }

    public static void startTiming(String name) {
        // Untagged timers get an empty tag, which finish prints in its log line.
        addTimer(name, "");
    }

    public static void startTimingWithTag(String name, String tag) {
        addTimer(name, tag);
    }

    public static void finishTiming(String name) {
        TimerEntry timerEntry = findTimer(name);
        if (timerEntry != null) {
            timerEntry.finish();
        }
    }

    public static void logTimingWithTag(String name, String label) {
        TimerEntry timerEntry = findTimer(name);
        if (timerEntry != null) {
            timerEntry.finishStep(label);
        }
    }

    // Searches from the most recently added entry.
    private static TimerEntry findTimer(String name) {
        for (int i = timers.size() - 1; i >= 0; i--) {
            TimerEntry timerEntry = timers.get(i);
            if (timerEntry.name.equals(name)) {
                return timerEntry;
            }
        }
        return null;
    }

    private static void addTimer(String name, String tag) {
        TimerEntry timerEntry = findTimer(name);
        if (timerEntry != null) {
            // Removing the old entry before adding keeps names unique and moves a restarted timer
            // to the end of the list.
            timers.remove(timerEntry);
        }
        timers.add(new TimerEntry(name, tag));
    }

    public static void putExtra(String key, Object value) {
        extras.put(key, value);
    }

    public static long getUseTime(String name, String label) {
        TimerEntry timerEntry = findTimer(name);
        // Returns the interval since the timer's last finish or start, or 0 when no timer has that
        // name.
        return timerEntry != null ? timerEntry.recordPoint(label) : 0;
    }

    public static void attachRootView(ViewGroup viewGroup) {
    }

    public static void removeTiming(String name) {
        TimerEntry timerEntry = findTimer(name);
        if (timerEntry != null) {
            timers.remove(timerEntry);
        }
    }
}
