/*
 * Callback delivering a total count and a CollectLocation list, or a timeout with no data.
 */
package com.torveto.wuyou.listener;

import com.torveto.wuyou.model.CollectLocation;

import java.util.List;

public interface CollectLocationCallback {
	void onAddressTimeout();
	void onAddressesLoaded(int total, List<CollectLocation> list);
}
