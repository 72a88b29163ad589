/*
 * Builds a lookup table from each SysEventType ordinal to a small case number, 1 through 8, so a
 * switch can branch on plain ints; ordinals with no entry stay 0. Each assignment sits in its own
 * try, so an enum constant missing at run time (NoSuchFieldError) leaves only that slot unset.
 */
package io.app.root;

import io.app.common.api.SysEventType;

class AppEventMapping
{
	/**
	 * Sized to the enum's constant count, so every ordinal indexes in range; for example, onResume
	 * maps to 2.
	 */
	static final int[] caseOfSysEvent = new int[SysEventType.values().length];

	static
	{
		try
		{
			caseOfSysEvent[SysEventType.onPause.ordinal()] = 1;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			caseOfSysEvent[SysEventType.onResume.ordinal()] = 2;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			caseOfSysEvent[SysEventType.onSimStateChanged.ordinal()] = 3;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			caseOfSysEvent[SysEventType.onDeviceNetChanged.ordinal()] = 4;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			caseOfSysEvent[SysEventType.onNewIntent.ordinal()] = 5;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			caseOfSysEvent[SysEventType.onConfigurationChanged.ordinal()] = 6;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			caseOfSysEvent[SysEventType.onKeyboardShow.ordinal()] = 7;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			caseOfSysEvent[SysEventType.onKeyboardHide.ordinal()] = 8;
		}
		catch (NoSuchFieldError e) {}
	}
}
