/*
 * Shows the about page with the installed app's version name, read from the package manager, and
 * closes when the back bar is tapped.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.util.AppManager;

/**
 * 关于我们页面
 */
public class AboutUsActivity extends Activity {

	/**
	 * Only the back bar has an action on this page; any other view id falls through to default and
	 * does nothing.
	 */
	public void clickView(View v) {
		switch (v.getId()) {
		case R.id.backRelativeLayout:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Registers the page with the AppManager singleton, as each screen in this package does at
		// the start of onCreate.
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_about_us);
		TextView versionText = (TextView) findViewById(R.id.tv_about_version);
		try {
			// For a versionName of 1.2 the text reads 版本 1.2; if the package lookup throws, the
			// trace is printed and the text is not set.
			versionText.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
}
