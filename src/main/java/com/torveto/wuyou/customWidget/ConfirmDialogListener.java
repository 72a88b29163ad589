/*
 * Callbacks for a yes-or-no answer: confirm or cancel.
 */
package com.torveto.wuyou.customWidget;

public interface ConfirmDialogListener {
	void onConfirm();

	void onCancel();
}
