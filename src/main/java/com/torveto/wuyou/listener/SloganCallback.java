/*
 * Callback delivering a single result string, or a no-data error.
 */
package com.torveto.wuyou.listener;

public interface SloganCallback {
	void onSuccess(String result);
	void onError();
}
