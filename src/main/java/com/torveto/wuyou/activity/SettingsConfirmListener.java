/*
 * Listener handed to ClearCacheDialog on the settings screen. It holds that dialog so either
 * answer can close it, and only the confirm path touches ImageLoader.
 */
package com.torveto.wuyou.activity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.torveto.wuyou.customWidget.ClearCacheDialog;
import com.torveto.wuyou.customWidget.ConfirmDialogListener;
import com.torveto.wuyou.util.ImageHelper;

/**
 * Confirming clears the image cache (the ads and pictures loaded so far); both buttons dismiss the dialog.
 */
class SettingsConfirmListener
        implements ConfirmDialogListener
{

    final SettingsActivity settingsActivity;
    final ClearCacheDialog dialog;

    SettingsConfirmListener(SettingsActivity settingsactivity, ClearCacheDialog confirmDialog)
    {
        super();
        settingsActivity = settingsactivity;
        dialog = confirmDialog;

    }


    @Override
    public void onConfirm() {
        // Initialising first gives the shared ImageLoader a configuration before clearDiskCache
        // uses it; the memory cache is not cleared here.
        ImageHelper.initImageLoader(settingsActivity);
        ImageLoader.getInstance().clearDiskCache();
        dialog.dismiss();

    }

    @Override
    public void onCancel()
{
    dialog.dismiss();
}
}
