/*
 * A two-button dialog whose title, message and button labels come from the constructor and are
 * applied in onCreate on the dialog_confirm layout. Whatever the labels say, the ok button calls
 * onLogout on the LogoutDialogCallback and the cancel button calls onCancel. While no listener is
 * set, clicks do nothing.
 */
package com.torveto.wuyou.customWidget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.torveto.wuyou.R;

/**
 * A title, a message and two buttons; the ok button logs out through LogoutDialogCallback.
 */
public class ConfirmDialog extends Dialog implements View.OnClickListener {

	private Context context;
	private String title;
	private String message;
	private String cancelText;
	private String okText;
	private LogoutDialogCallback listener;

	/**
	 * The constructor only stores the texts. They reach the views when onCreate runs at first
	 * show, so they cannot be changed through this class afterwards.
	 */
	public ConfirmDialog(Context context, String title, String message, String cancelText, String okText) {
		super(context);
		this.context = context;
		this.title = title;
		this.message = message;
		this.cancelText = cancelText;
		this.okText = okText;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
		setContentView(view);
		((TextView) view.findViewById(R.id.tv_dialog_title)).setText(title);
		((TextView) view.findViewById(R.id.tv_dialog_message)).setText(message);
		Button cancelButton = (Button) view.findViewById(R.id.btn_dialog_cancel);
		Button okButton = (Button) view.findViewById(R.id.btn_dialog_ok);
		cancelButton.setText(cancelText);
		okButton.setText(okText);
		// Both buttons share this dialog as their listener, and onClick tells them apart by view
		// id.
		cancelButton.setOnClickListener(this);
		okButton.setOnClickListener(this);
	}

	public void setOnDialogClickListener(LogoutDialogCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		if (listener == null) {
			return;
		}
		if (v.getId() == R.id.btn_dialog_ok) {
			listener.onLogout();
		} else {
			listener.onCancel();
		}
	}
}
