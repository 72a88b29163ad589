/*
 * Dialog button handler that first stores the host's app id in preferences under
 * "record_run_short_cut", then opens a screen chosen by device brand. Two brand constants open the
 * system settings page, and a third launches another package's launch activity. Any other brand
 * gets only the preference write.
 */
package io.app.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import io.app.core.common.support.DeviceBrands;
import io.app.common.api.AppContext;

final class ShortcutSettingsListener implements DialogInterface.OnClickListener {
    final SharedPreferences preferences;
    final AppContext host;

    ShortcutSettingsListener(SharedPreferences preferences, AppContext host) {
        this.preferences = preferences;
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // commit() writes synchronously, so the id is stored before any other screen is started.
        preferences.edit().putString("record_run_short_cut", host.getAppId()).commit();
        if (Build.BRAND.equals(DeviceBrands.BRAND_SETTINGS)
                || Build.BRAND.equals(DeviceBrands.BRAND_NO_SHORTCUT)) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            host.getActivity().startActivity(intent);
        } else if (Build.BRAND.equals(DeviceBrands.BRAND_IQOO)) {
            PackageManager packageManager = host.getActivity().getPackageManager();
            Intent launchIntent = packageManager.getLaunchIntentForPackage("com.iqoo.secure");
            // The security app may not be installed
            if (launchIntent != null) {
                // NEW_TASK lets this start the other app in its own task, and CLEAR_TOP brings an
                // existing instance forward instead of stacking a copy.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                host.getActivity().startActivity(launchIntent);
            }
        }
    }
}
