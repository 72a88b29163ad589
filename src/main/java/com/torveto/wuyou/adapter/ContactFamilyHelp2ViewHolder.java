/*
 * Caches the five child views of one help-request row.
 */
package com.torveto.wuyou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ContactFamilyHelp2ViewHolder {
	TextView username;
	TextView date;
	TextView content;
	ImageView approvalIcon;
	ImageView switchIcon;
}
