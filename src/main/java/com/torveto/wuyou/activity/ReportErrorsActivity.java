package com.torveto.wuyou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import com.torveto.wuyou.R;
import com.torveto.wuyou.util.AppManager;

/**
 * 举报错误
 */
public class ReportErrorsActivity extends Activity {
	private RelativeLayout backLayout;

	/**
	 * 初始化控件
	 */
	private void initViews() {
		backLayout = (RelativeLayout)findViewById(R.id.backRelativeLayout);
		noPlaceButton = (RadioButton)findViewById(R.id.radioButton1);
		wrongPlaceButton = (RadioButton)findViewById(R.id.radioButton2);
		wrongInfoButton = (RadioButton)findViewById(R.id.radioButton3);
		otherButton = (RadioButton)findViewById(R.id.radioButton4);
	}

	/**
	 * 按钮点击事件转移
	 * @param view 被点击的控件
     */
	public void clickView(View view) {
		switch (view.getId()) {
		case R.id.backRelativeLayout://返回
			finish();
		// There is no break after finish, so the back tap falls through and also unchecks every
		// button but noPlaceButton before the activity closes.
		case R.id.radioButton1:
			// Each case unchecks the other three by hand, since these buttons share no RadioGroup
			// that would do it.
			wrongPlaceButton.setChecked(false);wrongInfoButton.setChecked(false);otherButton.setChecked(false);
			break;
		case R.id.radioButton2:
			noPlaceButton.setChecked(false);wrongInfoButton.setChecked(false);otherButton.setChecked(false);
			break;
		case R.id.radioButton3:
			noPlaceButton.setChecked(false);wrongPlaceButton.setChecked(false);otherButton.setChecked(false);
			break;
		case R.id.radioButton4:
			noPlaceButton.setChecked(false);wrongPlaceButton.setChecked(false);wrongInfoButton.setChecked(false);
			break;
		default:
			break;
		}
	}
	/**
	 * 单选按钮
	 */
	private RadioButton noPlaceButton, wrongPlaceButton, wrongInfoButton, otherButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_report_error);
		initViews();
	}

}
