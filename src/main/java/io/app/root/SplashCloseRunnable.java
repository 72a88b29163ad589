/*
 * When run, posts a SplashCloseListener through TaskRunner with the target frame item, so the
 * close happens in that listener's callback; the listener reads root, parent and autoClose back
 * from this object.
 */
package io.app.root;

import io.app.core.common.support.TaskRunner;
import io.app.common.adapter.view.FrameItem;

class SplashCloseRunnable implements Runnable
{
	final DHAppRootView root;
	final DHAppRootView parent;
	final boolean autoClose;
	final FrameItem target;

	SplashCloseRunnable(DHAppRootView root, DHAppRootView parent, boolean autoClose, FrameItem target)
	{
		this.root = root;
		this.parent = parent;
		this.autoClose = autoClose;
		this.target = target;
	}

	@Override
	public void run()
	{
		TaskRunner.post(new SplashCloseListener(this), this.target);
	}
}
