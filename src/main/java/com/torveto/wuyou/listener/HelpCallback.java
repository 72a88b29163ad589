package com.torveto.wuyou.listener;

public interface HelpCallback {

	void onFailure(String message);
	void onFinish();
}
