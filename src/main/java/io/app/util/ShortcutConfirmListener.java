/*
 * Dialog button handler that, on click, asks TaskUtil to create a shortcut from the stored host,
 * name and icon. When the device brand equals the no-shortcut brand constant, it instead reports a
 * startup event through TaskUtil with source 12.
 */
package io.app.util;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Build;
import io.app.core.common.support.DeviceBrands;
import io.app.common.api.AppContext;

final class ShortcutConfirmListener implements DialogInterface.OnClickListener {
    final AppContext host;
    final String shortcutName;
    final Bitmap icon;

    ShortcutConfirmListener(AppContext host, String name, Bitmap icon) {
        this.host = host;
        this.shortcutName = name;
        this.icon = icon;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (!Build.BRAND.equals(DeviceBrands.BRAND_NO_SHORTCUT)) {
            TaskUtil.createShortcut(host, shortcutName, icon, false);
        } else {
            TaskUtil.reportStartup(host, 12, true, false, false);
        }
    }
}
