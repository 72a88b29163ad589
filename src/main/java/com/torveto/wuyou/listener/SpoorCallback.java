/*
 * Callback delivering a list of Spoor items, or a no-data error.
 */
package com.torveto.wuyou.listener;

import com.torveto.wuyou.model.Spoor;

import java.util.List;

public interface SpoorCallback {
	void onError();
	void onSuccess(List<Spoor> list);
}
