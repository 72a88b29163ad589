/*
 * Callback for editing a family entry: a success result, an error message, or a no-data failure.
 */
package com.torveto.wuyou.listener;

public interface FamilyEditCallback {
	void onFamilyEditFailure();
	void onFamilyEditSuccess(String result);
	void onFamilyEditError(String msg);
}
