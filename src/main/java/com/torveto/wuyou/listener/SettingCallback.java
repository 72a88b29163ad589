package com.torveto.wuyou.listener;

public interface SettingCallback {
	
	void onStart();
	void onSuccess(String result);
	void onFailure(String msg);
}
