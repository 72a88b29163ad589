package com.torveto.wuyou.customWidget;

/**
 * Callbacks for a map orientation choice, plus cancel.
 */
public interface HeadTowardsCallback {
	void onNorthUp();

	void onCarHeadingUp();

	void onCancel();
}
