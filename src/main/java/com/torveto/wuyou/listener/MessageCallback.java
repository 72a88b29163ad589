package com.torveto.wuyou.listener;

public interface MessageCallback {
	public void onStart();

	public void onResult(int result);
}
