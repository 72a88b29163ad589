/*
 * Callback for a password check with three outcomes: passed, rejected with a result string, or
 * failed.
 */
package com.torveto.wuyou.listener;

public interface ModifyPwdCallback {
	void onCheckFailure();
	void onCheckPassed();
	void onCheckRejected(String result);
}
