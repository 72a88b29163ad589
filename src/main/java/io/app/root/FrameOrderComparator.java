/*
 * Orders frame views for sorting. Frames in state 3 sort after all others, then lower order values
 * come first, and equal orders fall back to creation time, with the earlier one first.
 */
package io.app.root;

import java.util.Comparator;

class FrameOrderComparator implements Comparator
{
	final DHAppRootView root;

	FrameOrderComparator(DHAppRootView root)
	{
		this.root = root;
	}

	@Override
	public int compare(Object o1, Object o2)
	{
		return compareFrames((DHFrameView) o1, (DHFrameView) o2);
	}

	public int compareFrames(DHFrameView d1, DHFrameView d2)
	{
		int result = 1;
		if (d1.getState() == 3)
		{
			result = d2.getState() == 3 ? 0 : 1;
			return result;
		}
		if (d2.getState() == 3)
		{
			result = -1;
			return result;
		}
		/* 按 order 排序 */
		result = d1.order - d2.order;
		// The result is the difference of the order values; for example, orders 2 and 5 give -3,
		// so the first frame sorts earlier.
		if (result == 0)
		{
			// Equal times leave 0.
			if (d1.createdAt > d2.createdAt)
			{
				result = 1;
			}
			else if (d1.createdAt < d2.createdAt)
			{
				result = -1;
			}
		}
		return result;
	}
}
