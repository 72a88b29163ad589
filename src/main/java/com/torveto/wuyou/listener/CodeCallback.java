package com.torveto.wuyou.listener;

public interface CodeCallback {
	void onMessageDeleted(String code);
	void onMessageDeleteFailed();
}
