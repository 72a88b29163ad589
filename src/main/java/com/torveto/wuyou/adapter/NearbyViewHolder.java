/*
 * Caches a row's name view; NearbyAdapter stores it as the row's tag.
 */
package com.torveto.wuyou.adapter;

import android.widget.TextView;

class NearbyViewHolder
{
	TextView nameView;
}
