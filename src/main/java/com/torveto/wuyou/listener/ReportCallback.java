package com.torveto.wuyou.listener;

public interface ReportCallback {
	void onSuccess();
	void onFailure(int result, String message);
}
