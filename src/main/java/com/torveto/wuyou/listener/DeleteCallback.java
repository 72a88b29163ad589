/*
 * Callback for deleting a collected item: a no-data failure, or an int result and message.
 */
package com.torveto.wuyou.listener;

public interface DeleteCallback {
	void onCollectDeleteFailure();
	void onCollectDeleteResult(int result, String message);
}
