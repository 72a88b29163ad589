package com.torveto.wuyou.listener;

public interface ScanCallback {
	void onRegionFailure();
	void onRegionFound(int result);
}
