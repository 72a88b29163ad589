/*
 * Callback that delivers a list of AdviseMdl items or reports a network timeout.
 */
package com.torveto.wuyou.listener;

import com.torveto.wuyou.model.AdviseMdl;

import java.util.List;

public interface AdviseCallback {
	void onNetworkTimeout();
	void onAdvisesLoaded(List<AdviseMdl> list);
}
