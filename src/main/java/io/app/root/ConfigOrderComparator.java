package io.app.root;

import io.app.common.adapter.view.FrameItem;
import java.util.Comparator;

/**
 * Like the frame comparator, but state 3 applies only to DHFrameView items.
 */
class ConfigOrderComparator implements Comparator
{
	final ShortcutLauncher root;

	ConfigOrderComparator(ShortcutLauncher shortcutLauncher)
	{
		this.root = shortcutLauncher;
	}

	@Override
	public int compare(Object o1, Object o2)
	{
		return compareOrder((FrameItem) o1, (FrameItem) o2);
	}

	public int compareOrder(FrameItem webview, FrameItem webview2)
	{
		int i = 1;
		// The left item being in state 3 is checked first; two such items give 0.
		if ((webview instanceof DHFrameView))
		{
			if (((DHFrameView)webview).getState() == 3)
			{
				i = webview2 instanceof DHFrameView && ((DHFrameView)webview2).getState() == 3 ? 0 : 1;
				return i;
			}
		}
		if ((webview2 instanceof DHFrameView))
		{
			if (((DHFrameView)webview2).getState() == 3)
			{
				i = -1;
				return i;
			}
		}
		/* 按order的序号排序 */
		i = webview.order - webview2.order;
		/* 如果序号相同，按加入时间排序 */
		if (i == 0)
		{
			// Equal times leave 0.
			if (webview.createdAt > webview2.createdAt)
			{
				i = 1;
			}
			else if (webview.createdAt < webview2.createdAt)
			{
				i = -1;
			}
		}
		return i;
	}
}
