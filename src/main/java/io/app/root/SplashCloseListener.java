/*
 * On result, logs and asks the runnable's root view to auto-close the splash, passing the
 * runnable's parent and autoClose flag.
 */
package io.app.root;

import io.app.core.common.support.Callback;
import io.app.core.common.support.Logger;

class SplashCloseListener implements Callback
{
	final SplashCloseRunnable task;

	SplashCloseListener(SplashCloseRunnable task)
	{
		this.task = task;
	}

	@Override
	public void onResult(Object data)
	{
		Logger.log("approotview", "closeSplashScreen1;autoClose");
		this.task.root.autoCloseSplash(this.task.parent, this.task.autoClose);
	}
}
