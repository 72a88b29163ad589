/*
 * Caches the name and address views of one saved-place row.
 */
package com.torveto.wuyou.adapter;

import android.widget.TextView;

public class CollectLocationViewHolder {
	TextView name;
	TextView address;
}
