package com.torveto.wuyou.listener;

public interface ProgressCallback {
	void onStart();
	void onProgress(int progress);
}
