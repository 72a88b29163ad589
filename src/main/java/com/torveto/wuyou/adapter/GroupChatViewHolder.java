package com.torveto.wuyou.adapter;

import android.widget.TextView;

/**
 * the ViewHolder of the group chat list
 */

class GroupChatViewHolder {
	/**
	 * Both views are looked up once per inflated row and reused when the row is recycled.
	 */
	TextView contentText; // 内容
	TextView locationText; // 位置
}
