package com.torveto.wuyou.customWidget;

/**
 * Callbacks for three voice choices, plus cancel.
 */
public interface VoiceDialogCallback {
	void onMaleVoiceSelected();

	void onFemaleVoiceSelected();

	void onChildVoiceSelected();

	void onCancel();
}
