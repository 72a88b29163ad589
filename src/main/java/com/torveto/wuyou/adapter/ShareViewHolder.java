/*
 * Caches the three text views of a share row for ShareListAdapter.
 */
package com.torveto.wuyou.adapter;

import android.widget.TextView;

class ShareViewHolder
{
	TextView	titleView, subtitleView, footerView;
}
