package com.torveto.wuyou.listener;

public interface LoginCallback {

	void onStart();
	void onSuccess(String result);
	void onFailure(String errCodeAndMessage);
}
