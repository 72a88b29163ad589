/*
 * Callback for adding an exigency record: a result string on success, or a no-data failure.
 */
package com.torveto.wuyou.listener;

public interface ExigencyAddCallback {
	void onExigencyAdded(String result);
	void onExigencyAddFailure();
}
