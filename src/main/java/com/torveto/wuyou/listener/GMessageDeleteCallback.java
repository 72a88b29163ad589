/*
 * Callback for deleting a GMessage: a result string, or a no-data failure.
 */
package com.torveto.wuyou.listener;

public interface GMessageDeleteCallback {
	void onGMessageDeleted(String result);
	void onGMessageDeleteFailure();
}
