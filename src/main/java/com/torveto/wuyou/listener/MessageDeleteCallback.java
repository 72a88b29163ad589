/*
 * Callback for a message deletion: a code string, or a no-data failure.
 */
package com.torveto.wuyou.listener;

public interface MessageDeleteCallback {
	void onMessageDeleted(String code);
	void onMessageDeleteFailed();
}
