package com.torveto.wuyou.listener;

public interface HelpCallback {
	void onGroupMessageDeleteFailed();
	void onGroupMessageDeleted(String message);
}
