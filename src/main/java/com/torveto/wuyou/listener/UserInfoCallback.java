/*
 * Callback delivering a UserInfoMdl on success, or a no-data error.
 */
package com.torveto.wuyou.listener;

import com.torveto.wuyou.model.UserInfoMdl;

public interface UserInfoCallback {
	void onSuccess(UserInfoMdl userInfo);
	void onError();
}
