/*
 * Builds the AlertDialog once in the constructor, with the given description as its message.
 * onConfirm starts DownloadService with the apk address in the url extra. closeDialog dismisses
 * the dialog.
 */
package com.torveto.wuyou.checkupdate;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

/**
 * Offers a newer release; confirming downloads its apk through DownloadService.
 */
class UpdateDialog {

	private Context context;
	private String apkUrl;
	private AlertDialog dialog;

	UpdateDialog(Context context, String apkUrl, String description) {
		this.context = context;
		this.apkUrl = apkUrl;
		dialog = new AlertDialog.Builder(context)
				.setTitle("发现新版本")
				.setMessage(description)
				.setPositiveButton("立即更新", new ConfirmClickListener(this))
				.setNegativeButton("以后再说", new DismissClickListener(this))
				.create();
	}

	void show() {
		dialog.show();
	}

	void onConfirm() {
		Intent intent = new Intent(context, DownloadService.class);
		intent.putExtra("url", apkUrl);
		context.startService(intent);
	}

	void closeDialog() {
		dialog.dismiss();
	}
}
