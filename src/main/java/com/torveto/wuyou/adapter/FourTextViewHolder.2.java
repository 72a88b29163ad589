package com.torveto.wuyou.adapter;

import android.widget.TextView;

/**
 * 四个TextView的ViewHolder
 */

class FourTextViewHolder {
	/**
	 * Fields are package-private so the adapter can fill them directly after findViewById.
	 */
	TextView firstText;
	TextView secondText;
	TextView thirdText;
	TextView fourthText;
}
