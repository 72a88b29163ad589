/*
 * Opens a frame view: it sets its state, prepares it, stamps createdAt with the current time and
 * refreshes its manager. An unfinished frame is raised, given its computed stack index, and added
 * to or restored in the manager. It then opens with a transition unless openAnim is "none", and a
 * fullscreen frame first gets an AdSlot transition. A finished frame only shows its pending target
 * and transitions only for "fade-in".
 */
package io.app.root;

import io.app.common.api.AppCallback;
import io.app.util.ValueUtil;
import io.app.util.WebviewTimer;

class OpenAppTask implements AppCallback
{
	final RootDispatcher root;
	final DHFrameView frame;

	OpenAppTask(RootDispatcher root, DHFrameView frame)
	{
		this.root = root;
		this.frame = frame;
	}

	@Override
	public Object invoke(int code, Object param)
	{
		int width;
		int height;
		frame.setState(true, false);
		frame.prepare();
		// createdAt is the tie-break in the frame comparators, so a reopened frame sorts after
		// frames of equal order.
		frame.createdAt = System.currentTimeMillis();
		frame.frameManager.refresh();
		if (!this.frame.finished)
		{
			WebviewTimer.startTiming("computeStackArray");
			frame.frameManager.moveToTop(this.frame);
			frame.applyStackIndex(frame.computeStackIndex());
			WebviewTimer.logTimingWithTag("computeStackArray", "计算满屏幕时间");
			if (!frame.frameManager.getFrames().contains(this.frame))
				frame.frameManager.addFrame(this.frame);
			else
				frame.frameManager.restoreTop();
		}
		else
		{
			if (frame.getPending() != null)
				frame.frameManager.showFrame(frame.getPending().target);
		}
		if (!this.frame.finished)
		{
			width = frame.getAppContext().getSize(0);
			height = frame.getAppContext().getSize(1);
			if ((width == frame.getScreenSize().width) && (height == frame.getScreenSize().height))
				AdSlot.applyTransition(this.frame, 0);
			if (ValueUtil.isEqual(frame.getAnimation().openAnim, "none"))
			{
				frame.resetAnimation();
				frame.finishOpen();
			}
			else
			{
				frame.beginTransition();
				FrameTransition.start(0, this.frame);
			}
		}
		else
		{
			if (!ValueUtil.isEqual(frame.getAnimation().openAnim, "fade-in"))
			{
				frame.resetAnimation();
				frame.finishOpen();
			}
			else
			{
				frame.beginTransition();
				FrameTransition.start(0, this.frame);
			}
		}
		return null;
	}
}
