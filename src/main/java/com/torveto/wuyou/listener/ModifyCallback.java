package com.torveto.wuyou.listener;

public interface ModifyCallback {
	void onSuccess(String result);
	void onError();
}
