/*
 * Callback that delivers a total count with a CollectLine list, or signals an error.
 */
package com.torveto.wuyou.listener;

import com.torveto.wuyou.model.CollectLine;

import java.util.List;

public interface CollectLineCallback {
	void onSuccess(int total, List<CollectLine> list);
	void onError();
}
