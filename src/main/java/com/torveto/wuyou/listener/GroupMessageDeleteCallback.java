/*
 * Callback for deleting a group message: a message string, or a no-data failure.
 */
package com.torveto.wuyou.listener;

public interface GroupMessageDeleteCallback {
	void onGroupMessageDeleteFailed();
	void onGroupMessageDeleted(String message);
}
