/*
 * Callback delivering a total count and a LovingHeart list of group messages, or a failure.
 */
package com.torveto.wuyou.listener;

import com.torveto.wuyou.model.LovingHeart;

import java.util.List;

public interface LovingHeartCallback {
	void onGroupMessagesLoaded(int total, List<LovingHeart> list);
	void onGroupMessagesFailed();
}
