package com.torveto.wuyou.listener;

public interface LoginCallback {
	void onLoginTimeout();
	void onLoginSuccess(String result);
	void onLoginFailed(String errCodeAndMessage);
}
