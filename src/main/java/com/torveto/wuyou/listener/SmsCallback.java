package com.torveto.wuyou.listener;

public interface SmsCallback {
	void onStart();
	void onSuccess(String result, String msg);
	void onFailure(String result, String msg);
}
