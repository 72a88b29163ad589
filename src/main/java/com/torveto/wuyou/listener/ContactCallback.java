package com.torveto.wuyou.listener;

public interface ContactCallback {
	
	void onStart();
	void onSuccess(String result);
}
