/*
 * Callback delivering a total count and a LovingHeart list of messages, or a failure.
 */
package com.torveto.wuyou.listener;

import com.torveto.wuyou.model.LovingHeart;

import java.util.List;

public interface LovingHeartListCallback {
	void onMessagesLoaded(int total, List<LovingHeart> list);
	void onMessagesFailed();
}
