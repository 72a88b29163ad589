package com.torveto.wuyou.activity;

import com.torveto.wuyou.customWidget.ConfirmDialog2;
import com.torveto.wuyou.customWidget.ConfirmDialogListener;

/**
 * Both buttons of the dialog only dismiss it; confirming has no further effect.
 */
class SettingsConfirmListener
        implements ConfirmDialogListener
{

    final SettingsActivity settingsActivity;
    final ConfirmDialog2 dialog;

    SettingsConfirmListener(SettingsActivity settingsactivity, ConfirmDialog2 confirmdialog2)
    {
        super();
        settingsActivity = settingsactivity;
        dialog = confirmdialog2;

    }


    @Override
    public void onConfirm() {
        dialog.dismiss();

    }

    @Override
    public void onCancel()
{
    dialog.dismiss();
}
}
