/*
 * Callback for a delete outcome: a no-data failure, or an int result with a message.
 */
package com.torveto.wuyou.listener;

public interface AddressCallback {
	void onDeleteFailed();
	void onDeleteResult(int result, String message);
}
