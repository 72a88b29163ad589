/*
 * Callback for a region lookup: an int result, or a no-data failure.
 */
package com.torveto.wuyou.listener;

public interface RegionLookupCallback {
	void onRegionFailure();
	void onRegionFound(int result);
}
