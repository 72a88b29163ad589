/*
 * Callback delivering an updated Warnning list, or a network timeout.
 */
package com.torveto.wuyou.listener;

import com.torveto.wuyou.model.Warnning;

import java.util.List;

public interface WarningCallback {
	void onWarningsUpdated(List<Warnning> warnningList);
	void onNetworkTimeout();
}
