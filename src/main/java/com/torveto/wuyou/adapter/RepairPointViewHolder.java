/*
 * Caches the title bar, toggle label and icon, the detail area with its four texts, and the two
 * buttons of a repair point row.
 */
package com.torveto.wuyou.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class RepairPointViewHolder
{
	RelativeLayout	titleLayout, detailLayout;
	TextView		titleView1, toggleText, detailTitle1, detailTitle2,
			detailTitle3, detailTitle4;
	ImageView		toggleIcon;
	Button			contactButton, evaluateButton;
}
