package com.torveto.wuyou.customWidget;

/**
 * Callbacks for a logout confirmation: log out or cancel.
 */
public interface LogoutDialogCallback {
	void onLogout();

	void onCancel();
}
