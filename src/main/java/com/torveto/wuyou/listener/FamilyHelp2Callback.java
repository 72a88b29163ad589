/*
 * Callback delivering a total count and a ContactFamilyHelp2 list, or a no-data failure.
 */
package com.torveto.wuyou.listener;

import com.torveto.wuyou.model.ContactFamilyHelp2;

import java.util.List;

public interface FamilyHelp2Callback {
	void onExigencyListLoaded(int total, List<ContactFamilyHelp2> list);
	void onExigencyListFailure();
}
