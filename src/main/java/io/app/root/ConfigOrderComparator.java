package io.app.root;

import io.app.common.adapter.view.FrameItem;
import java.util.Comparator;

/**
 * Like the frame comparator, but state 3 applies only to DHFrameView items.
 */
class ConfigOrderComparator implements Comparator
{
	final DHAppRootView root;

	ConfigOrderComparator(DHAppRootView root)
	{
		this.root = root;
	}

	@Override
	public int compare(Object o1, Object o2)
	{
		return compareOrder((FrameItem) o1, (FrameItem) o2);
	}

	public int compareOrder(FrameItem item1, FrameItem item2)
	{
		int result = 1;
		// The left item being in state 3 is checked first; two such items give 0.
		if ((item1 instanceof DHFrameView))
		{
			if (((DHFrameView)item1).getState() == 3)
			{
				result = item2 instanceof DHFrameView && ((DHFrameView)item2).getState() == 3 ? 0 : 1;
				return result;
			}
		}
		if ((item2 instanceof DHFrameView))
		{
			if (((DHFrameView)item2).getState() == 3)
			{
				result = -1;
				return result;
			}
		}
		/* 按order的序号排序 */
		result = item1.order - item2.order;
		/* 如果序号相同，按加入时间排序 */
		if (result == 0)
		{
			// Equal times leave 0.
			if (item1.createdAt > item2.createdAt)
			{
				result = 1;
			}
			else if (item1.createdAt < item2.createdAt)
			{
				result = -1;
			}
		}
		return result;
	}
}
