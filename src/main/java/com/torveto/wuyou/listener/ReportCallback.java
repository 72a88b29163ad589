/*
 * Callback for a report: an int result with a message on success, or an error.
 */
package com.torveto.wuyou.listener;

public interface ReportCallback {
	void onSuccess(int result, String message);
	void onError();
}
