/*
 * When run, tells the splash context's activity that the splash has finished, but only if that
 * activity is an ActivityHost; any other activity, or null, is skipped.
 */
package io.app.root;

import android.app.Activity;
import io.app.core.api.ActivityHost;
import io.app.common.api.AppContext;

class FinishActivityRunnable implements Runnable
{
	final DHAppRootView parent;
	final AppContext splashInfo;

	FinishActivityRunnable(DHAppRootView parent, AppContext info)
	{
		this.parent = parent;
		this.splashInfo = info;
	}

	@Override
	public void run()
	{
		Activity activity = this.splashInfo.getActivity();
		if ((activity instanceof ActivityHost))
		{
			((ActivityHost)activity).onSplashFinished();
		}
	}
}
