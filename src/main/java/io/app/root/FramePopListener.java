/*
 * On result, removes the frame from the root view's frame stack and then detaches it from the root
 * view; a null stack or null frame makes it a no-op.
 */
package io.app.root;

import io.app.core.common.support.Callback;
import io.app.core.common.support.Logger;

class FramePopListener implements Callback
{
	final DHAppRootView parent;
	final DHFrameView frame;

	FramePopListener(DHAppRootView parent, DHFrameView frame)
	{
		this.parent = parent;
		this.frame = frame;
	}

	@Override
	public void onResult(Object data)
	{
		if ((this.parent.frameStack == null) || (this.frame == null))
			return;
		Logger.log("DHAppRootView.popFrameView frame" + this.frame);
		this.parent.frameStack.remove(this.frame);
		this.parent.detachFrame(this.frame);
	}
}
