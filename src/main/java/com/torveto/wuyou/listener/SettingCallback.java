package com.torveto.wuyou.listener;

public interface SettingCallback {
	void onFamilyEditFailure();
	void onFamilyEditSuccess(String result);
	void onFamilyEditError(String msg);
}
