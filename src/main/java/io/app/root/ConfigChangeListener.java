package io.app.root;

import io.app.core.common.support.Callback;
import io.app.core.common.support.Logger;
import io.host.common.api.ManagerType;
import java.util.ArrayList;

/**
 * On a configuration change, walks the root view's frame stack from top to bottom. For each frame
 * not in the given list, it dispatches event 22 to the window manager and marks the frame
 * configChanged. Any exception is printed and logged, which ends the walk early.
 */
class ConfigChangeListener implements Callback
{
	final DHAppRootView parent;
	final ArrayList frames;

	ConfigChangeListener(DHAppRootView parent, ArrayList frames)
	{
		this.parent = parent;
		this.frames = frames;
	}

	@Override
	public void onResult(Object data)
	{
		try
		{
			// The loop exits only through the i < 0 return; an empty stack starts at -1 and
			// returns at once.
			for (int i = this.parent.frameStack.size() - 1; ; i--)
			{
				if (i < 0)
					return;
				DHFrameView frame = this.parent.frameStack.get(i);
				if (!this.frames.contains(frame))
				{
					frame.manager.dispatch(ManagerType.WindowMgr, 22, frame);
					frame.configChanged = true;
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
			Logger.log("DHAppRootView onConfigurationChanged", e);
		}
	}
}
