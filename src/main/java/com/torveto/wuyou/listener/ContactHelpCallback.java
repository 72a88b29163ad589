/*
 * Callback delivering a total count and a ContactFamilyHelp list, or a no-data failure.
 */
package com.torveto.wuyou.listener;

import com.torveto.wuyou.model.ContactFamilyHelp;

import java.util.List;

public interface ContactHelpCallback {
	void onReceivedListLoaded(int total ,List<ContactFamilyHelp> list);
	void onReceivedListFailed();
}
