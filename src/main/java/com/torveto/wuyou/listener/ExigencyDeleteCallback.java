/*
 * Callback for deleting an exigency record: a result string, or a no-data failure.
 */
package com.torveto.wuyou.listener;

public interface ExigencyDeleteCallback {
	void onExigencyDeleted(String result);
	void onExigencyDeleteFailure();
}
