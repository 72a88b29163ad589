/*
 * Holds a row's looked-up views so reuse skips findViewById.
 */
package com.torveto.wuyou.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AdviseViewHolder
{
	TextView	connectionsView, stateView,answerView;
	ImageView iconView;
}
