// Stands in for the web runtime's core (an engine not in this repository): the runtime's global state: flags and paths.
package io.app.util;

import android.content.Context;

import java.util.HashSet;

public class RuntimeState {
    public static boolean animating;
    public static boolean animateHide;
    public static boolean deferredLoading;
    public static boolean hasTasks;
    public static boolean backEnabled;
    public static boolean shortcutCheckPending;
    public static String basePath;
    public static String resourceSuffix;
    public static String defaultPointName;
    static final HashSet<String> flags = new HashSet<String>();

    public static boolean isFlagSet(String name) {
        return flags.contains(name);
    }

    public static void setFlag(boolean set, String name) {
        if (set) {
            flags.add(name);
        } else {
            flags.remove(name);
        }
    }

    public static Wap2AppInfo getWap2AppInfo(String appId) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }

    public static boolean isPointEnabled(Context context) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }

    public static class Wap2AppInfo {
        public String appKey;
        public String channel;
        public String templateVersion;
    }
}
