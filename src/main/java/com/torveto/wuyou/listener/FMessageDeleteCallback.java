/*
 * Callback for deleting an FMessage: a message string on success, or a no-data failure.
 */
package com.torveto.wuyou.listener;

public interface FMessageDeleteCallback {
	void onFMessageDeleteFailure();
	void onFMessageDeleted(String message);
}
