package com.torveto.wuyou.listener;

public interface DeleteCallback {
	void onFailure(int result, String message);
	void onSuccess();
}
