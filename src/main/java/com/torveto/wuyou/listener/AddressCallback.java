package com.torveto.wuyou.listener;

public interface AddressCallback {
	void onFailure(int result, String message);
	void onSuccess();
}
