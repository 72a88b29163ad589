/*
 * Handles the day/night dialog of NavSettingsActivity. A choice writes its fixed label into
 * dayNightText, and each callback, cancel included, dismisses the dialog passed at construction.
 * Only the label is changed here.
 */
package com.torveto.wuyou.activity;

import com.torveto.wuyou.customWidget.DayNightDialog;
import com.torveto.wuyou.customWidget.DayNightDialogCallback;

class DayNightChoiceListener implements DayNightDialogCallback {
    final NavSettingsActivity activity;
    final DayNightDialog dialog;

    DayNightChoiceListener(NavSettingsActivity activity, DayNightDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onDaySelected() {
        activity.dayNightText.setText("白天");
        dialog.dismiss();
    }

    @Override
    public void onNightSelected() {
        activity.dayNightText.setText("晚上");
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
