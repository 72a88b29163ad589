package com.torveto.wuyou.listener;

public interface NoticeCallback {
	void onFMessageDeleteFailure();
	void onFMessageDeleted(String message);
}
