/*
 * Signs the user in. The login button requires both trimmed fields to be non-empty, passes each
 * value through DesUtil.encrypt, shows the loading dialog and hands the results to LoginRequest.
 * LoginRequest reports back through the three UserCallback methods on this activity, and each of
 * them dismisses the dialog. Only onUserInfo marks the session logged in, stores the user and
 * closes the screen. AppPreferences holds the shared state: a remembered username that is
 * pre-filled at start, plus the logged-in and first-time flags.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.api.LoginRequest;
import com.torveto.wuyou.util.LoadingDialogs;
import com.torveto.wuyou.listener.UserCallback;
import com.torveto.wuyou.model.UserInfoMdl;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.DesUtil;
import com.torveto.wuyou.util.ToastUtils;

/**
 * 用户登录
 */
public class LoginActivity extends Activity implements View.OnClickListener,
		UserCallback {
	/**
	 * Preference store that is read at start for the remembered name, written when the remember
	 * box is checked, and written again on a successful login.
	 */
	private AppPreferences userSession;
	private Dialog loadingDialog;

	private RelativeLayout backLayout;

	private EditText usernameInput;
	private EditText passwordInput;
	private CheckBox rememberBox;
	private TextView forgetPasswordView;
	private Button loginButton;
	private Button registerButton;

	/**
	 * Results reach this activity only because initViews sets its listener to this right after
	 * construction.
	 */
	private LoginRequest loginPresenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_login);
		initViews();

	}

	/**
	 * 初始化界面控件
	 */
	private void initViews() {
		userSession = new AppPreferences(this);
		loadingDialog = LoadingDialogs.createLoadingDialog(this, "正在加载");// loading框初始化

		backLayout = (RelativeLayout) findViewById(R.id.backRelativeLayout);
		backLayout.setOnClickListener(this);

		usernameInput = (EditText) findViewById(R.id.editText1);
		passwordInput = (EditText) findViewById(R.id.editText2);
		rememberBox = (CheckBox) findViewById(R.id.checkBox1);
		forgetPasswordView = (TextView) findViewById(R.id.textView1);
		forgetPasswordView.setOnClickListener(this);
		loginButton = (Button) findViewById(R.id.button1);
		loginButton.setOnClickListener(this);
		registerButton = (Button) findViewById(R.id.button2);
		registerButton.setOnClickListener(this);

		// The stored name is pre-filled only while isFirstTime() is true and a name exists;
		// onUserInfo calls markFirstTimeDone, so later launches skip this step.
		if (userSession.isFirstTime()) {
			if (userSession.getUserName() != null) {
				usernameInput.setText(userSession.getUserName());
			}
		}

		loginPresenter = new LoginRequest(this);
		loginPresenter.listener = this;
	}

	/**
	 * 获取网络超时
	 */
	@Override
	public void onNetworkError() {
		loadingDialog.dismiss();
		ToastUtils.show(this, "网络连接超时");
	}

	/**
	 * 保存登录的用户信息
	 */
	@Override
	public void onUserInfo(UserInfoMdl user) {
		// 登录成功
		loadingDialog.dismiss();
		// Both session flags are set before the user is saved and the screen finishes, so whatever
		// comes next sees a complete logged-in state.
		userSession.setLoggedIn(true);
		userSession.markFirstTimeDone();
		AppPreferences.saveUserInfo(this, user);
		finish();
	}

	@Override
	public void onMessage(String msg) {
		loadingDialog.dismiss();
		ToastUtils.show(this, msg);

	}

	/**
	 * 控件点击事件
	 */
	@Override
	public void onClick(View v) {
		// A single Intent serves both navigation cases; the other cases leave it unused.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.backRelativeLayout:
			finish();
			break;
		case R.id.textView1:
			// 忘记密码
			intent.setClass(this, PasswordRetakeActivity.class);
			startActivity(intent);
			break;
		case R.id.button1:
			// 登录
			if (!TextUtils.isEmpty(usernameInput.getText().toString().trim())
					&& !TextUtils.isEmpty(passwordInput.getText().toString()
							.trim())) {
				String user_account = null;
				String user_password = null;
				try {
					user_account = DesUtil.encrypt("YOUR_KEY", usernameInput
							.getText().toString().trim());
					user_password = DesUtil.encrypt("YOUR_KEY", passwordInput
							.getText().toString().trim());
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The dialog is shown before the request starts, so whichever callback answers can
				// dismiss it.
				loadingDialog.show();
				loginPresenter.login(user_account, user_password);

				// The plain trimmed username is stored as soon as the request is sent, whatever
				// the outcome; an unchecked box leaves any earlier stored name in place.
				if (rememberBox.isChecked()) {
					userSession.setUserName(usernameInput.getText().toString()
							.trim());
				}
			} else {
				ToastUtils.show(this, "用户名和密码不能为空");
			}
			break;
		case R.id.button2:
			// 注册
			intent.setClass(this, RegisterActivity.class);
			startActivity(intent);
			// The login screen finishes once registration opens, so going back from registration
			// does not return here.
			finish();
			break;
		}
	}

}
