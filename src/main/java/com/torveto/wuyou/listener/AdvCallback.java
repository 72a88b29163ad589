/*
 * Callback that delivers a list of AdvMdl items or reports a request timeout.
 */
package com.torveto.wuyou.listener;

import com.torveto.wuyou.model.AdvMdl;

import java.util.List;

public interface AdvCallback {
	void onRequestTimeout();
	void showAdvertisements(List<AdvMdl> list);
}
