package com.torveto.wuyou.listener;

public interface ReportPhoneCallback {
	void onSuccess();
	void onFailure(String result, String msg);
}
