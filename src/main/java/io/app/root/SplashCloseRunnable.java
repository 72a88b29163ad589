package io.app.root;

import io.app.core.common.support.TaskRunner;
import io.app.common.adapter.view.FrameItem;

/**
 * Posts the splash close for the target frame onto TaskRunner rather than running it at once.
 */
class SplashCloseRunnable implements Runnable
{
	final ShortcutLauncher root;
	final ShortcutLauncher parent;
	final boolean autoClose;
	final FrameItem target;

	SplashCloseRunnable(ShortcutLauncher paramDHAppRootView1, ShortcutLauncher paramShortcutLauncher, boolean paramBoolean, FrameItem paramFrameItem)
	{
		this.root = paramDHAppRootView1;
		this.parent = paramShortcutLauncher;
		this.autoClose = paramBoolean;
		this.target = paramFrameItem;
	}

	@Override
	public void run()
	{
		TaskRunner.post(new SplashCloseListener(this), this.target);
	}
}
