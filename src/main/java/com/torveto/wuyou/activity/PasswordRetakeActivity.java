/*
 * Handles the first step of password recovery. The user asks for an SMS code for a phone number,
 * then enters it together with a user name. If the code matches and the server confirms that the
 * name and phone belong together, the screen opens ReSetPWDActivity with the number. CodeSender
 * and UsernamePhoneCheckRequest report back through this activity's RegisterCallback and
 * ModifyPwdCallback methods, and each of those closes the loading dialog opened before the
 * request. The code returned by the sender is kept in memory and compared on the device before the
 * server check is made.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.torveto.wuyou.R;
import com.torveto.wuyou.api.CodeSender;
import com.torveto.wuyou.api.UsernamePhoneCheckRequest;
import com.torveto.wuyou.listener.ModifyPwdCallback;
import com.torveto.wuyou.listener.RegisterCallback;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.LoadingDialogs;
import com.torveto.wuyou.util.ToastUtils;

public class PasswordRetakeActivity extends Activity implements View.OnClickListener,
		RegisterCallback, ModifyPwdCallback {
	private EditText userNameEdit, phoneEdit, codeEdit;
	private Button resetButton, getCodeButton;
	private RelativeLayout backLayout;
	private Dialog loadingDialog;
	private UsernamePhoneCheckRequest passwordVerifier;
	private CodeSender smsCodeSender;
	/**
	 * Holds the code delivered by onCodeSent for tag "2". It stays null until a code arrives, and
	 * while it is null the reset step reports any entered code as wrong.
	 */
	private String verifyCode;

	private void initView() {
		loadingDialog = LoadingDialogs.createLoadingDialog(this, "正在加载");
		backLayout = (RelativeLayout) findViewById(R.id.backRelativeLayout);
		backLayout.setOnClickListener(this);
		userNameEdit = (EditText) findViewById(R.id.editText1);
		phoneEdit = (EditText) findViewById(R.id.editText2);
		codeEdit = (EditText) findViewById(R.id.editText3);
		resetButton = (Button) findViewById(R.id.button1);
		resetButton.setOnClickListener(this);
		getCodeButton = (Button) findViewById(R.id.button2);
		getCodeButton.setOnClickListener(this);
		smsCodeSender = new CodeSender(getApplicationContext());
		// Both helpers get the application context and report to this activity through the fields
		// set here; these must be set before any request is sent.
		smsCodeSender.callback = this;
		passwordVerifier = new UsernamePhoneCheckRequest(getApplicationContext());
		passwordVerifier.listener = this;
	}



	@Override
	public void onSendCodeFailed() {
		loadingDialog.dismiss();
		ToastUtils.show(PasswordRetakeActivity.this, "网络连接超时");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.backRelativeLayout:
				finish();
				break;
			case R.id.button2:
				// Checks run in order and stop at the first failure, each with its own toast:
				// empty, not numeric according to AppPreferences.isNumeric, then not exactly 11
				// characters after trimming. Only when all pass is the dialog shown and a code
				// requested with tag "2".
				if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
					ToastUtils.show(PasswordRetakeActivity.this, "手机号码不能为空");
				} else if (!AppPreferences.isNumeric(phoneEdit.getText()
						.toString().trim())) {
					ToastUtils.show(PasswordRetakeActivity.this, "手机号有误");
				} else if (phoneEdit.getText().toString().trim().length() != 11) {
					ToastUtils.show(PasswordRetakeActivity.this, "手机号位数有误");
				} else {
					loadingDialog.show();
					smsCodeSender.sendCode("2",
							phoneEdit.getText().toString().trim());
				}
				break;
			case R.id.button1:
				// Validation runs top to bottom and stops at the first failing rule. The user name
				// must be present and 4 to 15 characters after trimming (for example "abc" fails
				// and "abcd" passes). The phone rules are the same as for the code button, and the
				// code must be non-empty and equal the stored one.
				if (TextUtils.isEmpty(userNameEdit.getText().toString().trim())) {
					ToastUtils.show(PasswordRetakeActivity.this, "用户名不能为空");
				} else if (userNameEdit.getText().toString().trim().length() < 4
						|| userNameEdit.getText().toString().trim().length() > 15) {
					ToastUtils.show(PasswordRetakeActivity.this,
							"用户名必须在4-15个字符之间");
				} else if (TextUtils.isEmpty(phoneEdit.getText().toString()
						.trim())) {
					ToastUtils.show(PasswordRetakeActivity.this, "手机号码不能为空");
				} else if (!AppPreferences.isNumeric(phoneEdit.getText()
						.toString().trim())) {
					ToastUtils.show(PasswordRetakeActivity.this, "手机号有误");
				} else if (phoneEdit.getText().toString().trim().length() != 11) {
					ToastUtils.show(PasswordRetakeActivity.this, "手机号位数有误");
				} else if (TextUtils.isEmpty(codeEdit.getText().toString()
						.trim())) {
					ToastUtils.show(PasswordRetakeActivity.this, "验证码不能为空");
				} else if (verifyCode == null || !verifyCode.equals(codeEdit.getText().toString()
						.trim())) {
					ToastUtils.show(PasswordRetakeActivity.this, "验证码有误");
				} else {
					loadingDialog.show();
					// The request takes the phone first and the user name second.
					passwordVerifier.checkUsernamePhone(phoneEdit.getText()
							.toString().trim(), userNameEdit.getText()
							.toString().trim());
				}
				break;
			default:
				break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_password_retake);
		initView();
	}

	@Override
	public void onCheckFailure() {
		loadingDialog.dismiss();
		ToastUtils.show(PasswordRetakeActivity.this, "网络连接超时");
	}

	@Override
	public void onCheckRejected(String msg) {
		loadingDialog.dismiss();
		ToastUtils.show(PasswordRetakeActivity.this, msg);
	}

	@Override
	public void onCodeSent(String tag, String code) {
		loadingDialog.dismiss();
		// Only codes for tag "2" are stored; a reply with another tag still closes the dialog but
		// leaves verifyCode unchanged.
		if (tag.equals("2")) {
			verifyCode = code;
		}
	}

	@Override
	public void onCheckPassed() {
		loadingDialog.dismiss();
		Intent intent = new Intent(PasswordRetakeActivity.this,
				ReSetPWDActivity.class);
		// The trimmed phone number goes to the next screen under the "tel" extra, and this screen
		// is finished so that back does not return to it.
		intent.putExtra("tel", phoneEdit.getText().toString().trim());
		startActivity(intent);
		finish();
	}

	@Override
	public void onSendCodeRejected(String tag, String msg) {
		loadingDialog.dismiss();
		// Rejections for other tags close the dialog without any message.
		if (tag.equals("2")) {
			ToastUtils.show(PasswordRetakeActivity.this, msg);
		}
	}

}
