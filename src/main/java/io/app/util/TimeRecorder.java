/*
 * Named timing recorders kept in a static map, plus static helpers for reporting timing points.
 * Each recorder holds a fixed array of durations, filled by index through markPoint or recordTime
 * and rendered by join. The report methods pass a point to an ActivityHost only when isReportable
 * holds. That check needs a recorder registered under the given tag, so create must already have
 * run for that tag.
 */
package io.app.util;

import android.content.Context;

import io.app.core.api.ActivityHost;

import java.util.ArrayList;
import java.util.HashMap;

public class TimeRecorder {
    static HashMap<String, TimeRecorder> recorders = new HashMap();
    private static ArrayList<Object> entries = new ArrayList();
    public static int startPoint = -1;
    public static int endPoint = -1;
    long[] times = null;
    /**
     * Counts recordings, not the highest index, so joinWith prints slot i once i+1 recordings have
     * been made.
     */
    int count = 0;
    String name;
    /**
     * Starting point for the first markPoint interval; each accepted recordTime moves it to the
     * current time.
     */
    long lastTime = System.currentTimeMillis();
    long createTime = System.currentTimeMillis();

    TimeRecorder(String name, int size) {
        this.name = name;
        this.times = new long[size];
    }

    public static TimeRecorder create(String name, int size) {
        TimeRecorder timeRecorder = new TimeRecorder(name, size);
        // Replaces any recorder already registered under the name, so get and exists only see the
        // newest one.
        recorders.remove(name);
        recorders.put(name, timeRecorder);
        return timeRecorder;
    }

    public static boolean exists(String name) {
        return recorders.containsKey(name);
    }

    public static TimeRecorder get(String name) {
        return recorders.get(name);
    }

    public TimeRecorder markPoint(int index) {
        recordTime(index, System.currentTimeMillis() - this.lastTime);
        return this;
    }

    /**
     * An index at or past the array length is ignored and leaves lastTime and count unchanged,
     * while a negative index throws.
     */
    public TimeRecorder recordTime(int index, long time) {
        if (index < this.times.length) {
            this.lastTime = System.currentTimeMillis();
            this.times[index] = time;
            this.count++;
        }
        return this;
    }

    public String join() {
        return joinWith("|");
    }

    public String joinWith(String separator) {
        // Output starts with the separator and puts it after every slot: size 3 after recording 5
        // and 7 at indexes 0 and 1 gives "|5|7||".
        StringBuffer stringBuffer = new StringBuffer(separator);
        for (int i = 0; i < this.times.length; i++) {
            if (i < this.count) {
                stringBuffer.append(this.times[i]);
            }
            stringBuffer.append(separator);
        }
        return stringBuffer.toString();
    }

    public static String getDefaultPointName(Context context) {
        return RuntimeState.defaultPointName;
    }

    public static String getStoredTime(Context context, String name, String key) {
        // Mode 0 opens a private preferences file named after the recorder; an absent key gives ""
        // here and false in getStoredFlag.
        return context.getSharedPreferences("point_time_" + name, 0).getString(key, "");
    }

    public static boolean getStoredFlag(Context context, String name, String key) {
        return context.getSharedPreferences("point_time_" + name, 0).getBoolean(key, false);
    }

    public static void report(ActivityHost activityHost, String name, int point, int value, String extra) {
        // Point 3 skips the reportable check but still needs a non-null host.
        if (activityHost != null && (point == 3 || isReportable(activityHost.getContext(), name, WebviewTimer.tTag))) {
            activityHost.reportPoint(name, point, value, extra);
        }
    }

    public static void reportWithDetails(ActivityHost activityHost, String name, String tag, String detail, int point, String extra, String more) {
        if (activityHost != null && isReportable(activityHost.getContext(), name, tag)) {
            activityHost.reportPointDetails(name, tag, detail, point, extra, more);
        }
    }

    /**
     * Requires a nonzero level, points enabled, and a recorder registered under tag.
     */
    public static boolean isReportable(Context context, String name, String tag) {
        return ReportSettings.getReportLevel(name) != 0 && RuntimeState.isPointEnabled(context) && exists(tag);
    }
}
