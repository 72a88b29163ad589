package com.torveto.wuyou.listener;

public interface ForgetCallback {
	void onExigencyAdded(String result);
	void onExigencyAddFailure();
}
