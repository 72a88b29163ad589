package io.app.root;

import android.app.Activity;
import io.app.core.api.ActivityHost;
import io.app.common.api.AppContext;

/**
 * Tells the activity the splash is done, but only if it implements ActivityHost.
 */
class FinishActivityRunnable implements Runnable
{
	final ShortcutLauncher parent;
	final AppContext splashInfo;

	FinishActivityRunnable(ShortcutLauncher paramDHAppRootView, AppContext info)
	{
		this.parent = paramDHAppRootView;
		this.splashInfo = info;
	}

	@Override
	public void run()
	{
		Activity localActivity = this.splashInfo.getActivity();
		if ((localActivity instanceof ActivityHost))
		{
			((ActivityHost)localActivity).onSplashFinished();
		}
	}
}
