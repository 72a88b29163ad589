package com.torveto.wuyou.listener;

public interface ShareCallback {
	void onGMessageDeleted(String result);
	void onGMessageDeleteFailure();
}
