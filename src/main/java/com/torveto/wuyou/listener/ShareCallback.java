package com.torveto.wuyou.listener;

public interface ShareCallback {

	void onSuccess(String result);
	void onFailure();
}
