/*
 * Runs a frame view's close step and returns a result to the caller. If the frame is not on top
 * and its manager can animate, mode 2 runs a zoom-fade-in close transition when pendingShow is set
 * and skips it otherwise. That path then queries the app manager with code 13 and dispatches code
 * 10 when the answer is true. On the other path, an unfinished frame is raised and loses its
 * window. Its close transition runs only for mode 2 when the frame is in its manager, pending
 * show, visible and not set to "none". Both paths end by clearing closing, configChanged and
 * pendingShow.
 */
package io.app.root;

import android.view.View;
import io.app.common.api.AppCallback;
import io.app.common.api.AppContext;
import io.host.common.api.ManagerType;
import io.app.util.ValueUtil;

class TransitionTask implements AppCallback
{
	final RootDispatcher root;
	final DHFrameView frame;
	final int mode;

	TransitionTask(RootDispatcher dispatcher, DHFrameView frameView, int mode)
	{
		this.root = dispatcher;
		this.frame = frameView;
		this.mode = mode;
	}

	@Override
	public Object invoke(int code, Object param)
	{
		int index = this.frame.frameManager.indexOf(this.frame);
		this.frame.prepare();
		Object result;
		boolean onTop = this.frame.frameManager.isOnTop(this.frame);
		if ((!onTop) && (this.frame.frameManager.canAnimate))
		{
			AppContext context = this.frame.getAppContext();
			this.frame.prepareTransition();
			if (this.mode == 2)
			{
				if (!this.frame.pendingShow)
				{
					this.frame.skipTransition();
				}
				else
				{
					this.frame.getAnimation().closeAnim = "zoom-fade-in";
					this.frame.beginTransition();
					FrameTransition.start(1, this.frame);
				}
				if (this.frame.getState() == 3)
					this.root.dispatch(ManagerType.WindowMgr, 42, this.frame);
			}
			else
			{
				this.frame.skipTransition();
			}
			// The dispatch result is turned into text and parsed, so only text equal to "true",
			// ignoring case, counts; a null result gives false.
			boolean iconVisible = Boolean.parseBoolean(String.valueOf(this.root.dispatch(ManagerType.AppMgr, 13, context)));
			if (iconVisible)
			{
				this.root.dispatch(ManagerType.AppMgr, 10, context);
				// The result here is a Boolean true, while the other paths return the String
				// "true".
				result = iconVisible;
			}
			else
			{
				result = "true";
			}
		}
		else
		{
			if (!this.frame.finished)
			{
				this.frame.frameManager.moveToTop(this.frame);
				if (this.frame.hasWindow())
				{
					this.root.dispatch(ManagerType.WindowMgr, 28, this.frame.window);
					this.frame.window = null;
				}
			}
			boolean visible = this.frame.getView().getVisibility() == View.VISIBLE;
			int width = this.frame.getAppContext().getSize(0);
			int height = this.frame.getAppContext().getSize(1);
			boolean isFullscreen = (width == this.frame.getScreenSize().width) && (height == this.frame.getScreenSize().height);
			if ((index >= 0) && (isFullscreen) && (!ValueUtil.isEqual(this.frame.getAnimation().closeAnim, "none")))
				AdSlot.applyTransition(this.frame, 1);
			this.frame.prepareTransition();
			if (this.mode == 2 && index >= 0)
			{
				if (this.frame.pendingShow && visible && !ValueUtil.isEqual(this.frame.getAnimation().closeAnim, "none"))
				{
					this.frame.beginTransition();
					FrameTransition.start(1, this.frame);
				}
				else
				{
					this.frame.skipTransition();
				}
				if (this.frame.getState() == 3)
					this.root.dispatch(ManagerType.WindowMgr, 42, this.frame);
			}
			else
			{
				this.frame.skipTransition();
			}
			result = "true";
		}
		// Cleared on every path after the transition is started or skipped, so the frame's next
		// open or close begins with these flags false.
		this.frame.closing = false;
		this.frame.configChanged = false;
		this.frame.pendingShow = false;
		return result;
	}
}
