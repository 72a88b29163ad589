package com.torveto.wuyou.listener;

public interface NoticeCallback {
	void onFailure(String message);
	void onFinish();
}
