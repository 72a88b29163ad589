// Stands in for the web runtime's core (an engine not in this repository): the package of the home screen app.
package io.app.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

public class PackageUtil {
    public static String getLauncherPackage(Activity activity) {
        Intent home = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        ResolveInfo info = activity.getPackageManager().resolveActivity(home, 0);
        return info == null || info.activityInfo == null ? null : info.activityInfo.packageName;
    }
}
