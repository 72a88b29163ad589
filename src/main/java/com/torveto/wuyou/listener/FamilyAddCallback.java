/*
 * Callback for adding a family entry: a success result, an error string, or a no-data failure.
 */
package com.torveto.wuyou.listener;

public interface FamilyAddCallback {
	void onFamilyAddFailure();
	void onFamilyAddSuccess(String result);
	void onFamilyAddError(String errCodeAndMessage);
}
