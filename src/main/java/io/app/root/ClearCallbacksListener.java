/*
 * On any result, invokes every callback registered on the root view with code -1 and a null
 * parameter, then empties the list once iteration ends, so each callback fires once per clear.
 */
package io.app.root;

import io.app.core.common.support.Callback;
import io.app.common.api.AppCallback;
import java.util.Iterator;

class ClearCallbacksListener implements Callback
{
	final DHAppRootView root;

	ClearCallbacksListener(DHAppRootView root)
	{
		this.root = root;
	}

	@Override
	public void onResult(Object data)
	{
		Iterator<AppCallback> iterator = this.root.callbacks.iterator();
		while (true)
		{
			if (!iterator.hasNext())
			{
				this.root.callbacks.clear();
				return;
			}
			iterator.next().invoke(-1, null);
		}
	}
}
