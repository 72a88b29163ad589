package io.app.root;

import io.app.common.api.SysEventType;

/**
 * Maps each SysEventType ordinal to a fixed case number from 1 to 8; any type not listed stays 0.
 */
class AppEventMapping
{
	/**
	 * One slot per enum constant, so indexing by ordinal always stays in range.
	 */
	static final int[] $SwitchMap$io$app$common$api$SysEventType = new int[SysEventType.values().length];

	static
	{
		try
		{
			// Each entry has its own try, so a constant missing at run time skips only its own
			// entry.
			$SwitchMap$io$app$common$api$SysEventType[SysEventType.onPause.ordinal()] = 1;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			$SwitchMap$io$app$common$api$SysEventType[SysEventType.onResume.ordinal()] = 2;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			$SwitchMap$io$app$common$api$SysEventType[SysEventType.onSimStateChanged.ordinal()] = 3;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			$SwitchMap$io$app$common$api$SysEventType[SysEventType.onDeviceNetChanged.ordinal()] = 4;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			$SwitchMap$io$app$common$api$SysEventType[SysEventType.onNewIntent.ordinal()] = 5;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			$SwitchMap$io$app$common$api$SysEventType[SysEventType.onConfigurationChanged.ordinal()] = 6;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			$SwitchMap$io$app$common$api$SysEventType[SysEventType.onKeyboardShow.ordinal()] = 7;
		}
		catch (NoSuchFieldError e) {}
		try
		{
			$SwitchMap$io$app$common$api$SysEventType[SysEventType.onKeyboardHide.ordinal()] = 8;
		}
		catch (NoSuchFieldError e) {}
	}
}
