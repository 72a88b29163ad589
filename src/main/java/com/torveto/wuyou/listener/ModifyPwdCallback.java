package com.torveto.wuyou.listener;

public interface ModifyPwdCallback {

	void onStart();
	void onSuccess(String result);
	void onFailure();
}
