package com.torveto.wuyou.listener;

import com.torveto.wuyou.model.ContactFamilyHelp;

import java.util.List;

public interface ContactHelpCallback {
	void onSuccess(int total ,List<ContactFamilyHelp> list);
	void onFailure();
}
