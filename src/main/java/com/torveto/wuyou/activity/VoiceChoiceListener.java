/*
 * Handles the voice dialog of NavSettingsActivity. The male, female and child choices each write
 * their fixed label into voiceText, and every callback, cancel included, dismisses the dialog
 * given at construction. No other state is changed by this listener.
 */
package com.torveto.wuyou.activity;

import com.torveto.wuyou.customWidget.VoiceDialog;
import com.torveto.wuyou.customWidget.VoiceDialogCallback;

class VoiceChoiceListener implements VoiceDialogCallback {
    final NavSettingsActivity activity;
    final VoiceDialog dialog;

    VoiceChoiceListener(NavSettingsActivity activity, VoiceDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onMaleVoiceSelected() {
        activity.voiceText.setText("标准男声(默认)");
        dialog.dismiss();
    }

    @Override
    public void onFemaleVoiceSelected() {
        activity.voiceText.setText("柔和女声");
        dialog.dismiss();
    }

    @Override
    public void onChildVoiceSelected() {
        activity.voiceText.setText("可爱童声");
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}
