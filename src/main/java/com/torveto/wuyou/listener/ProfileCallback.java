/*
 * Callback delivering a saved UserInfoMdl profile, or a network timeout.
 */
package com.torveto.wuyou.listener;

import com.torveto.wuyou.model.UserInfoMdl;

public interface ProfileCallback {
	void onNetworkTimeout();
	void onProfileSaved(UserInfoMdl userInfo);
}
