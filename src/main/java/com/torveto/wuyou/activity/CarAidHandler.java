package com.torveto.wuyou.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * Receives the repair list's messages: 1 shows the contact overlay of CarAidActivity.
 */
public class CarAidHandler extends Handler {

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			// CarAidActivity must have set its static dialogLayout before message 1 arrives; any
			// other code is ignored.
			CarAidActivity.dialogLayout.setVisibility(View.VISIBLE);
		}
	}
}
