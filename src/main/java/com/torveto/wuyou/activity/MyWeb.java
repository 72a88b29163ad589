/*
 * Hosts web content through an ActivityHelper built around a WebViewController and a bare
 * FrameLayout. Each lifecycle, result, menu and key callback is passed on to the helper. For key
 * callbacks, the platform default runs only when the helper returns false. The page address is
 * read from the "url" extra into a static field on every creation.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;
import android.widget.FrameLayout;

import io.host.ActivityHelper;
import io.app.common.api.SysEventType;
import io.a.d.a.app.AppType;

public class MyWeb extends Activity {
	/**
	 * Static, so it holds the address from the most recent onCreate of any instance and stays set
	 * after that instance is destroyed.
	 */
	public static String currentUrl;
	boolean webEnabled = true;
	ActivityHelper webHelper = null;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Arguments go as an Object array in the order request code, result code, data; super is
		// not called here.
		webHelper.onActivityEvent(this, SysEventType.onActivityResult, new Object[] { requestCode,
				resultCode, data });
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		try {
			// Orientation is read from the current resources rather than from newConfig. Any
			// exception here, including one from super, is printed and swallowed.
			int orientation = getResources().getConfiguration().orientation;
			if (webHelper != null) {
				webHelper.onConfigurationChanged(this, orientation);
			}

			super.onConfigurationChanged(newConfig);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);

		currentUrl = this.getIntent().getStringExtra("url");
		Log.v("ly", "@@@@@@@@@@@@@urls@@@@@@@@@@@@@@@@" + currentUrl);
		// Always true on a new instance, since the field starts null. Every other callback except
		// onConfigurationChanged uses the helper directly, so they rely on this block having run.
		if (webHelper == null) {
			FrameLayout mainLayout = new FrameLayout(this);

			webHelper = ActivityHelper.create(this, new WebViewController(this, mainLayout));
			webHelper.onCreate(this, savedInstanceState, AppType.WEBVIEW, null);
			setContentView(mainLayout);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return webHelper.onActivityEvent(this, SysEventType.onCreateOptionMenu, menu);
	}

	@Override
	protected void onDestroy() {
		// super runs before the helper is torn down.
		super.onDestroy();
		Log.v("ly", "@@@@@@@@@@@@@@@onDestroy@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
		webHelper.onDestroy(this);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result;
		result = webHelper.onActivityEvent(this, SysEventType.onKeyDown, new Object[] { keyCode, event });
		// A true result means the helper consumed the key, so the platform default handling is
		// skipped.
		if (!result)
			return super.onKeyDown(keyCode, event);
		else
			return result;
	}

	@Override
	public boolean onKeyLongPress(int keyCode, KeyEvent event) {
		boolean result;
		result = webHelper
				.onActivityEvent(this, SysEventType.onKeyLongPress, new Object[] { keyCode, event });
		if (!result)
			return super.onKeyLongPress(keyCode, event);
		else
			return result;
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean result;
		result = webHelper.onActivityEvent(this, SysEventType.onKeyUp, new Object[] { keyCode, event });
		if (!result)
			return super.onKeyUp(keyCode, event);
		else
			return result;
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Intents whose flag set equals exactly this value are not passed to the helper. Any other
		// combination is passed on, even one that differs by a single bit.
		if (intent.getFlags() != 274726912) {
			webHelper.onNewIntent(this, intent);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		webHelper.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		webHelper.onResume(this);
	}
	
}
