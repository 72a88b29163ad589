package com.torveto.wuyou.adapter;

import android.widget.TextView;

/**
 * Four text views, generic so that several layouts can share it. Which id goes in which slot is up
 * to the adapter.
 */
class FourTextViewHolder {
	TextView firstText;
	TextView secondText;
	TextView thirdText;
	TextView fourthText;
}
