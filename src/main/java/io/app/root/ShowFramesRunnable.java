/*
 * Lays out every frame in the root view's frame list that is not finished; LoadingView posts this
 * after a size change, and a null list does nothing.
 */
package io.app.root;

import java.util.Iterator;

class ShowFramesRunnable implements Runnable
{
	final LoadingView loading;

	ShowFramesRunnable(LoadingView loading)
	{
		this.loading = loading;
	}

	@Override
	public void run()
	{
		if (this.loading.root.allFrames != null)
			{
				Iterator<DHFrameView> iter = loading.root.allFrames.iterator();
				while(iter.hasNext())
				{
					DHFrameView frameView = iter.next();
					if(!(frameView.finished))
					{
						frameView.layout();
					}
				}
			}
	}
}
