/*
 * Callback delivering a list of OrbitInfo items, or a no-data error.
 */
package com.torveto.wuyou.listener;

import com.torveto.wuyou.model.OrbitInfo;

import java.util.List;

public interface OrbitCallback {
	void onError();
	void onSuccess(List<OrbitInfo> list);
}
