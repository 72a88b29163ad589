// Stands in for the web runtime's core (an engine not in this repository): paths and display constants.
package io.app.core.common.support;

import android.content.res.Resources;
import android.os.Build;

public class PathConstants {
    public static final String DEFAULT_MESSAGE = "unknown error";
    public static final int sdkVersion = Build.VERSION.SDK_INT;
    public static final float baseTextSize = 14;
    public static final float density = Resources.getSystem().getDisplayMetrics().density;
    public static final String sApk = "/apk/";
    public static final String APP_ROOT_PATH = "apps/";
    public static final String APP_SUBDIR = "www/";
}
