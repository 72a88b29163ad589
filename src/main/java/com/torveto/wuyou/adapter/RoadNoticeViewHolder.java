/*
 * Caches a road notice row's texts, images, and the header and detail layouts that the toggle
 * uses.
 */
package com.torveto.wuyou.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class RoadNoticeViewHolder
{
	TextView	nameView, timeView, openText, problemsView;
	ImageView	headImage, operImage;
	RelativeLayout inforLayout,topLayout;
}
