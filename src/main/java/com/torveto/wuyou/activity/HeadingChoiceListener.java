/*
 * Handles the map-heading dialog of NavSettingsActivity. North-up and car-heading-up each write
 * their fixed label into directionText, and every callback, cancel included, dismisses the dialog
 * passed in. The label is the only state changed.
 */
package com.torveto.wuyou.activity;

import com.torveto.wuyou.customWidget.HeadTowardsCallback;
import com.torveto.wuyou.customWidget.HeadTowardsDialog;

class HeadingChoiceListener implements HeadTowardsCallback {
    final NavSettingsActivity activity;
    final HeadTowardsDialog dialog;

    HeadingChoiceListener(NavSettingsActivity activity, HeadTowardsDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onNorthUp() {
        activity.directionText.setText("北向上");
        dialog.dismiss();
    }

    @Override
    public void onCarHeadingUp() {
        activity.directionText.setText("车头向上");
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
