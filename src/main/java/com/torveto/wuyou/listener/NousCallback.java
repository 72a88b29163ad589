/*
 * Callback delivering a list of NousMdl items, or a no-data failure.
 */
package com.torveto.wuyou.listener;

import com.torveto.wuyou.model.NousMdl;

import java.util.List;

public interface NousCallback {
	void onFixListFailure();
	void onFixListLoaded(List<NousMdl> list);
}
