/*
 * Callback with three outcomes: a UserInfoMdl, a message string, or a network error.
 */
package com.torveto.wuyou.listener;

import com.torveto.wuyou.model.UserInfoMdl;

public interface UserCallback {
	void onNetworkError();
	void onUserInfo(UserInfoMdl userInfo);
	void onMessage(String message);
}
