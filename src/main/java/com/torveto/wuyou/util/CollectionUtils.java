/*
 * Returns a list's size, treating null as an empty list of size 0.
 */
package com.torveto.wuyou.util;

import java.util.List;

public class CollectionUtils {
	public static <V> int size(List<V> list) {
		return list == null ? 0 : list.size();
	}
}
