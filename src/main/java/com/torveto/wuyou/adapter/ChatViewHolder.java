/*
 * Caches one chat row's child views. getView fills only the fields that the message type's layout
 * has, and the rest stay null.
 */
package com.torveto.wuyou.adapter;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.torveto.wuyou.customWidget.CircleImageView;

class ChatViewHolder {
	// common
	CircleImageView avatar;
	TextView displayName;
	TextView content;
	ImageView sendingIcon;
	ImageButton resendButton;

	/**
	 * Set only for image rows, from progress_tv.
	 */
	TextView progress;

	// voice
	TextView voiceLength;
	ImageView voiceIcon;
	ImageView readStatus;

	// image
	ImageView picture;
}
