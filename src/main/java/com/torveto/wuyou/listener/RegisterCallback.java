/*
 * Callback for sending a code: sent or rejected, each with result and message, or failed.
 */
package com.torveto.wuyou.listener;

public interface RegisterCallback {
	void onSendCodeFailed();
	void onCodeSent(String result, String msg);
	void onSendCodeRejected(String result, String msg);
}
