package com.torveto.wuyou.listener;

public interface ReportPhoneCallback {
	void onAddressFailure();
	void onAddressLoaded(String result, String msg);
}
