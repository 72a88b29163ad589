/*
 * Interface with one callback for each of two broadcast choices, plus a cancel callback.
 */
package com.torveto.wuyou.customWidget;

public interface BroadcastDialogCallback {
	void onClassicBroadcastSelected();

	void onDetailedBroadcastSelected();

	void onCancel();
}
