package com.torveto.wuyou.listener;

public interface ContactCallback {
	void onError();
	void onSuccess(String result);
}
