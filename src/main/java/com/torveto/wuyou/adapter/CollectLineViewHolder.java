/*
 * Caches the four child views of one saved-route row.
 */
package com.torveto.wuyou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CollectLineViewHolder {
	TextView start;
	TextView end;
	TextView quantity;
	ImageView order;
}
