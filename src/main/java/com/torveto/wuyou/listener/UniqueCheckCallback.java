/*
 * Callback for a uniqueness check: succeeded or rejected, each with result and message, or failed.
 */
package com.torveto.wuyou.listener;

public interface UniqueCheckCallback {
	void onCheckFailed();
	void onCheckSucceeded(String result, String msg);
	void onCheckRejected(String result, String msg);
}
