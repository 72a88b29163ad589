/*
 * Callback delivering a list of SetContact entries, or a no-data failure.
 */
package com.torveto.wuyou.listener;

import com.torveto.wuyou.model.SetContact;

import java.util.List;

public interface SetContactCallback {
	void onFamilyListFailed();
	void onFamilyListLoaded(List<SetContact> list);
}
