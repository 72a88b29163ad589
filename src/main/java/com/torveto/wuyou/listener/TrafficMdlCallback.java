/*
 * Callback delivering one TrafficMdl object, or a no-data failure.
 */
package com.torveto.wuyou.listener;

import com.torveto.wuyou.model.TrafficMdl;

public interface TrafficMdlCallback {
	void onTrafficLoaded(TrafficMdl traffic);
	void onTrafficFailed();
}
