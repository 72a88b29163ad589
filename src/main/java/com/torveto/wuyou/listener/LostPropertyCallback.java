/*
 * Callback delivering a total count and a LostPropertyMdl list, or a network error.
 */
package com.torveto.wuyou.listener;

import com.torveto.wuyou.model.LostPropertyMdl;

import java.util.List;

public interface LostPropertyCallback {
	void onNetworkError();
	void onLostPropertiesLoaded(int total, List<LostPropertyMdl> list);
}
