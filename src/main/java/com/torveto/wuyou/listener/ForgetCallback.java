package com.torveto.wuyou.listener;

public interface ForgetCallback {
	void onSuccess(String result);
	void onFailure();
}
