package com.torveto.wuyou.customWidget;

/**
 * Callbacks for a day or night choice, plus cancel.
 */
public interface DayNightDialogCallback {
	void onDaySelected();

	void onNightSelected();

	void onCancel();
}
