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
    int count = 0;
    String name;
    long lastTime = System.currentTimeMillis();
    long createTime = System.currentTimeMillis();

    TimeRecorder(String str, int i) {
        this.name = str;
        this.times = new long[i];
    }

    /**
     * Replaces any recorder already registered under the same name.
     */
    public static TimeRecorder create(String str, int i) {
        TimeRecorder timeRecorder = new TimeRecorder(str, i);
        recorders.remove(str);
        recorders.put(str, timeRecorder);
        return timeRecorder;
    }

    public static boolean exists(String str) {
        return recorders.containsKey(str);
    }

    public static TimeRecorder get(String str) {
        return (TimeRecorder) recorders.get(str);
    }

    /**
     * Stores the time since the last recorded point, in milliseconds.
     */
    public TimeRecorder markPoint(int i) {
        recordTime(i, System.currentTimeMillis() - this.lastTime);
        return this;
    }

    public TimeRecorder recordTime(int i, long j) {
        // Indexes past the array are ignored silently and do not count.
        if (i < this.times.length) {
            this.lastTime = System.currentTimeMillis();
            this.times[i] = j;
            this.count++;
        }
        return this;
    }

    public String join() {
        return joinWith("|");
    }

    public String joinWith(String str) {
        // Starts with the separator; with 3 slots and 2 records, "|" gives "|a|b||".
        StringBuffer stringBuffer = new StringBuffer(str);
        for (int i = 0; i < this.times.length; i++) {
            // Assumes points were filled from index 0 upward, since only the first count slots
            // print.
            if (i < this.count) {
                stringBuffer.append(this.times[i]);
            }
            stringBuffer.append(str);
        }
        return stringBuffer.toString();
    }

    public static String getDefaultPointName(Context context) {
        return AnimationState.defaultPointName;
    }

    public static String getStoredTime(Context context, String str, String str2) {
        // Missing values come back as "".
        return context.getSharedPreferences("point_time_" + str, 0).getString(str2, "");
    }

    public static boolean getStoredFlag(Context context, String str, String str2) {
        return context.getSharedPreferences("point_time_" + str, 0).getBoolean(str2, false);
    }

    public static void report(ActivityHost activityHost, String str, int i, int i2, String str2) {
        // Type 3 skips the reportable check but still needs a non-null host.
        if (activityHost != null && (i == 3 || isReportable(activityHost.getContext(), str, WebviewTimer.tTag))) {
            activityHost.reportPoint(str, i, i2, str2);
        }
    }

    public static void reportWithDetails(ActivityHost activityHost, String str, String str2, String str3, int i, String str4, String str5) {
        if (activityHost != null && isReportable(activityHost.getContext(), str, str2)) {
            activityHost.reportPointDetails(str, str2, str3, i, str4, str5);
        }
    }

    /**
     * Requires a nonzero level, points enabled, and a recorder registered under str2.
     */
    public static boolean isReportable(Context context, String str, String str2) {
        return ReportSettings.getReportLevel(str) != 0 && AnimationState.isPointEnabled(context) && exists(str2);
    }
}
