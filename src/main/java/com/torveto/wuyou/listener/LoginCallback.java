package com.torveto.wuyou.listener;

public interface LoginCallback {
	void onFamilyAddFailure();
	void onFamilyAddSuccess(String result);
	void onFamilyAddError(String errCodeAndMessage);
}
