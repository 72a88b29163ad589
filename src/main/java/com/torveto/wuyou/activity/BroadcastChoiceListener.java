/*
 * Handles the broadcast-mode dialog of NavSettingsActivity. Each choice writes its fixed label
 * into speakModeText, and every callback, cancel included, dismisses the dialog passed at
 * construction. The label is the only state this listener changes.
 */
package com.torveto.wuyou.activity;

import com.torveto.wuyou.customWidget.BroadcastDialog;
import com.torveto.wuyou.customWidget.BroadcastDialogCallback;

class BroadcastChoiceListener implements BroadcastDialogCallback {
    final NavSettingsActivity activity;
    final BroadcastDialog dialog;

    BroadcastChoiceListener(NavSettingsActivity activity, BroadcastDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClassicBroadcastSelected() {
        activity.speakModeText.setText("经典简洁播报(默认)");
        dialog.dismiss();
    }

    @Override
    public void onDetailedBroadcastSelected() {
        activity.speakModeText.setText("新手详细播报");
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
