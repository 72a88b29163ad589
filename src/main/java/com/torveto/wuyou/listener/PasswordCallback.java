package com.torveto.wuyou.listener;

public interface PasswordCallback {

	void onSuccess(String result);
	void onStart();
	void onFinish();
}
