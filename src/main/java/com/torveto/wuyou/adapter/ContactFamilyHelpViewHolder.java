/*
 * Caches the receiver, time and address views of one help-record row.
 */
package com.torveto.wuyou.adapter;

import android.widget.TextView;

class ContactFamilyHelpViewHolder {
	TextView receiverId;
	TextView timeView;
	TextView addressView;
}
