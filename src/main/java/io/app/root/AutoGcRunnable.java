/*
 * Requests garbage collection and, while running is true, logs free memory and the sizes of the
 * root view's frame list and frame stack, then reposts itself on gcView every 60 seconds. After
 * stop(), the next run still calls System.gc() but does not repost.
 */
package io.app.root;

import android.view.View;
import io.app.core.common.support.Logger;

class AutoGcRunnable implements Runnable
{
	View gcView;
	boolean running;
	DHAppRootView root;

	public void stop()
	{
		this.running = false;
	}

	@Override
	public void run()
	{
		System.gc();
		if (this.running)
		{
			Logger.log("AutoGC_Path", "================");
			Logger.log("AutoGC_Path", "AutoGCRunnable freeMemory=" + Runtime.getRuntime().freeMemory());
			Logger.log("AutoGC_Path", "Total of ArrayList is " + (this.root.allFrames != null ? this.root.allFrames.size() : 0));
			Logger.log("AutoGC_Path", "Size of Stack is " + (this.root.frameStack != null ? this.root.frameStack.size() : 0));
			Logger.log("AutoGC_Path", "================");
			this.gcView.postDelayed(this, 60000L);
		}
	}
}
