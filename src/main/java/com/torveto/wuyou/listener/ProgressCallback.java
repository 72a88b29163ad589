package com.torveto.wuyou.listener;

public interface ProgressCallback {
	void onError();
	void onSuccess(int state);
}
