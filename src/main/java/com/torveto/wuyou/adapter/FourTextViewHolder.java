package com.torveto.wuyou.adapter;

import android.widget.TextView;

/**
 * 四个TextView的ViewHolder
 * Four text views, generic so that several layouts can share it. Which id goes in which slot is up
 * to the adapter.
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
