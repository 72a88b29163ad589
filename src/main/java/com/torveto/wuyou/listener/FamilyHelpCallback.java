/*
 * Callback delivering a total count with a ContactFamilyHelp list, or a no-data failure.
 */
package com.torveto.wuyou.listener;

import com.torveto.wuyou.model.ContactFamilyHelp;

import java.util.List;

public interface FamilyHelpCallback {
	void onHelpListLoaded(int total ,List<ContactFamilyHelp> list);
	void onHelpListFailed();
}
