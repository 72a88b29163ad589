package com.torveto.wuyou.listener;

import com.torveto.wuyou.model.UserInfoMdl;

public interface UserCallback {

	void onStart();
	void onSuccess(UserInfoMdl userInfo);
	void onFailure(String message);
}
