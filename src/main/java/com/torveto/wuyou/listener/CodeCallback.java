package com.torveto.wuyou.listener;

public interface CodeCallback {
	void onResult(String code);
	
	void onFailure();
}
