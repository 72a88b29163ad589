/*
 * Caches the number, address and time views of a spoor row.
 */
package com.torveto.wuyou.adapter;

import android.widget.TextView;

class SpoorViewHolder
{

	TextView numberView,addressView, timeView;

}
