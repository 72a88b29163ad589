package com.torveto.wuyou.listener;

public interface ChangeCallback {
	void onExigencyDeleted(String result);
	void onExigencyDeleteFailure();
}
