/*
 * Shows a confirm dialog with a fixed title and a question about clearing the cache, built from
 * the dialog_confirm layout in onCreate. The ok button calls onConfirm on the
 * ConfirmDialogListener, and the cancel button calls onCancel. While no listener is set, clicks do
 * nothing.
 */
package com.torveto.wuyou.customWidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.torveto.wuyou.R;

/**
 * Asks before clearing the cache; the answer goes to ConfirmDialogListener.
 */
public class ClearCacheDialog extends Dialog implements View.OnClickListener {

	private Context context;
	private ConfirmDialogListener listener;

	public ClearCacheDialog(Context context) {
		super(context);
		this.context = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is inflated with no parent and then set as the dialog's whole content.
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
		setContentView(view);
		((TextView) view.findViewById(R.id.tv_dialog_title)).setText("提示");
		((TextView) view.findViewById(R.id.tv_dialog_message)).setText("确定要清除缓存吗？");
		view.findViewById(R.id.btn_dialog_cancel).setOnClickListener(this);
		view.findViewById(R.id.btn_dialog_ok).setOnClickListener(this);
	}

	public void setConfirmListener(ConfirmDialogListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (listener == null) {
			return;
		}
		if (v.getId() == R.id.btn_dialog_ok) {
			listener.onConfirm();
		} else {
			listener.onCancel();
		}
	}
}
