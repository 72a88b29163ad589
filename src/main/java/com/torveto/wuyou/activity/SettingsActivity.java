/*
 * Shows the settings menu and routes each row to its own screen. Two image switches toggle sound
 * and vibration, and clearing the cache opens a confirmation dialog. Sound is stored through
 * AppPreferences and survives restarts. Vibration is kept only in a field of this activity.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.customWidget.ClearCacheDialog;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;

public class SettingsActivity extends Activity implements OnClickListener {
	
	private RelativeLayout backLayout, cityLayout, mapSettingsLayout,
			navSettingsLayout, familyLayout, appealLayout, clearCacheLayout;
	private TextView cityText;
	private ImageView soundSwitch, vibrateSwitch;
	/**
	 * vibrateEnabled starts true each time the activity is created and is never saved, so the
	 * vibration switch resets whenever the screen is rebuilt.
	 */
	private boolean soundEnabled = true, vibrateEnabled = true;
	private AppPreferences userSession;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_settings);
		initViews();
	}

	/**
	 * Binds every row and switch to this activity's onClick and sets the sound icon from the
	 * stored flag.
	 */
	private void initViews() {
		userSession = new AppPreferences(this);
		backLayout = (RelativeLayout) findViewById(R.id.backRelativeLayout);
		backLayout.setOnClickListener(this);
		cityLayout = (RelativeLayout) findViewById(R.id.relativeLayout1);
		cityLayout.setOnClickListener(this);
		mapSettingsLayout = (RelativeLayout) findViewById(R.id.relativeLayout2);
		mapSettingsLayout.setOnClickListener(this);
		navSettingsLayout = (RelativeLayout) findViewById(R.id.relativeLayout3);
		navSettingsLayout.setOnClickListener(this);
		familyLayout = (RelativeLayout) findViewById(R.id.relativeLayout4);
		familyLayout.setOnClickListener(this);
		appealLayout = (RelativeLayout) findViewById(R.id.relativeLayout5);
		appealLayout.setOnClickListener(this);
		clearCacheLayout = (RelativeLayout) findViewById(R.id.relativeLayout6);
		clearCacheLayout.setOnClickListener(this);
		soundSwitch = (ImageView) findViewById(R.id.imageView7);
		soundSwitch.setOnClickListener(this);
		if (AppPreferences.isVoiceEnabled()) {
			soundSwitch.setBackgroundResource(R.drawable.on);
		} else {
			soundSwitch.setBackgroundResource(R.drawable.off);
		}
		// No icon is set here for the vibration switch, so it shows the layout's default until it
		// is first tapped.
		vibrateSwitch = (ImageView) findViewById(R.id.imageView8);
		vibrateSwitch.setOnClickListener(this);
		cityText = (TextView) findViewById(R.id.tv_city);
		// The city label is read once at creation and is not updated again here.
		cityText.setText(userSession.getCurrentCity());
	}

	/**
	 * 显示清除缓存对话框
	 */
	private void showClearCacheDialog() {
		ClearCacheDialog dialog = new ClearCacheDialog(this);
		// The title feature must be requested before show(), because Android refuses window
		// features once the content has been added.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.show();
		// The listener is given both this activity and the dialog so it can act on both when the
		// user confirms.
		dialog.setConfirmListener(new SettingsConfirmListener(this, dialog));
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.backRelativeLayout:
			finish();
			break;
		case R.id.relativeLayout1:// 转城市
			intent.setClass(this, ChangeCityActivity.class);
			startActivity(intent);
			break;
		case R.id.relativeLayout2:
			intent.setClass(this, MapSettingsActivity.class);
			startActivity(intent);
			break;
		case R.id.relativeLayout3:
			intent.setClass(this, NavSettingsActivity.class);
			startActivity(intent);
			break;
		case R.id.relativeLayout4:
			// Family contacts need a login; without one, LoginActivity opens instead.
			if (userSession.isLoggedIn()) {
				intent.setClass(this, ContactFamilyActivity.class);
				startActivity(intent);
			} else {
				intent.setClass(this, LoginActivity.class);
				startActivity(intent);
			}
			break;
		case R.id.relativeLayout5:
			intent.setClass(this, FasterAppealActivity.class);
			startActivity(intent);
			break;
		case R.id.imageView8: // 振动设置
			// Each tap flips the field and swaps the icon to match.
			if (vibrateEnabled) {
				vibrateSwitch.setBackgroundResource(R.drawable.off);
				vibrateEnabled = false;
			} else {
				vibrateSwitch.setBackgroundResource(R.drawable.on);
				vibrateEnabled = true;
			}
			break;
		case R.id.relativeLayout6:
			showClearCacheDialog();
			break;
		case R.id.imageView7: // 声音设置
			// Reads the stored flag rather than a field, so the icon and the stored value stay in
			// step.
			if (AppPreferences.isVoiceEnabled()) {
				soundSwitch.setBackgroundResource(R.drawable.off);
				AppPreferences.setVoiceEnabled(false);
			} else {
				soundSwitch.setBackgroundResource(R.drawable.on);
				AppPreferences.setVoiceEnabled(true);
			}
			break;
		}
	}
}
