package com.torveto.wuyou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * the ViewHolder of the lost property list
 */
class LostPropertyViewHolder {
	/**
	 * Filled once per inflated row and reused through the row's tag.
	 */
	ImageView signIcon; // icon indicating lost or found item
	ImageView pictureView;
	TextView descriptionText;
	TextView contactText;
	TextView dateText;
	ImageView solveIcon;
}
