/*
 * Caches a contact row's texts, default mark, and edit and delete icons.
 */
package com.torveto.wuyou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SetContactViewHolder
{

	TextView	nameView, relationView,defaultMark;
	ImageView	headImage, editImage, deleteImage;
}
