/*
 * Caches an orbit row's text and image views for reuse by OrbitAdapter.
 */
package com.torveto.wuyou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class OrbitViewHolder
{

	TextView	startView, endView, quantityView, timeView;
	ImageView	orderView;

}
