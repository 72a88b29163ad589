package com.torveto.wuyou.customWidget;

import android.view.View;

/**
 * Callbacks for the centre button, an indexed item and the contact button.
 */
public interface MenuClickCallback {
	void onCenterClick(View view);

	void onItemClick(View view, int position);

	void onContactClick(View view);
}
