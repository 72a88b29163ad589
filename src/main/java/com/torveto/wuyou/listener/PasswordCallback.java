/*
 * Callback for a password reset: succeeded, rejected with a result string, or failed.
 */
package com.torveto.wuyou.listener;

public interface PasswordCallback {
	void onResetRejected(String result);
	void onResetFailed();
	void onResetSucceeded();
}
