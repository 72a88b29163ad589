/*
 * Routes clicks in a HeadTowardsDialog to that dialog's listener field: button1 cancels and the
 * two radio buttons pick a map orientation. Clicks do nothing while the listener is null, and
 * other view ids are ignored.
 */
package com.torveto.wuyou.customWidget;

import android.view.View;

import com.torveto.wuyou.R;

/**
 * Tells HeadTowardsDialog's listener which button was tapped: option 1 is heading-up, option 2
 * north-up.
 */
class ClickHandler implements View.OnClickListener {
	final HeadTowardsDialog dialog;

	ClickHandler(HeadTowardsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (dialog.listener == null) {
			return;
		}
		switch (v.getId()) {
		case R.id.button1:
			dialog.listener.onCancel();
			break;
		case R.id.radioButton1:
			dialog.listener.onCarHeadingUp();
			break;
		case R.id.radioButton2:
			dialog.listener.onNorthUp();
			break;
		}
	}
}
