package com.torveto.wuyou.listener;

public interface ChangeCallback {

	void onSuccess(String result);
	void onFailure();
}
