package com.torveto.wuyou.listener;

public interface ScanCallback {
	void onStart();
	void onResult(int result);
}
