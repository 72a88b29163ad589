package com.torveto.wuyou.listener;

import com.torveto.wuyou.model.UserInfoMdl;

public interface ProfileCallback {
	void onStart();
	void onSuccess(UserInfoMdl userInfo);
}
