/*
 * On each global layout, passes the root view's current view to updateRootView, then, on
 * JELLY_BEAN or later, removes and re-adds itself on that view's tree observer. A null view, an
 * older SDK or a null observer stops right after the update.
 */
package io.app.root;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import io.app.core.common.support.PathConstants;

class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener
{
	final DHAppRootView root;

	LayoutChangeListener(DHAppRootView root)
	{
		this.root = root;
	}

	@Override
	public void onGlobalLayout()
	{
		View view = this.root.getView();
		this.root.updateRootView(view);
		if ((view == null) || (PathConstants.sdkVersion < Build.VERSION_CODES.JELLY_BEAN))
			return;
		if (view.getViewTreeObserver() == null)
			return;
		view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		view.getViewTreeObserver().addOnGlobalLayoutListener(this);
	}
}
