package com.torveto.wuyou.listener;

import com.torveto.wuyou.model.Warnning;

import java.util.List;

public interface WarningCallback {

	void onSuccess(List<Warnning> warnningList);

	void onFailure();
}
