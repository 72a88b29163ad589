/*
 * Shows one car-care article passed in the "nous" extra, with its title, date and content.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.model.NousMdl;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;

/**
 * 养车常识详情页面
 */
public class NousDetailsActivity extends Activity {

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
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_nous_details);
		// The article arrives as a Serializable NousMdl; its date is a count of seconds and is
		// turned into text by AppPreferences.formatDateFromSeconds.
		NousMdl nous = (NousMdl) getIntent().getSerializableExtra("nous");
		((TextView) findViewById(R.id.tv_nous_title)).setText(nous.getTitle());
		((TextView) findViewById(R.id.tv_nous_date)).setText(AppPreferences.formatDateFromSeconds(nous.getDate()));
		((TextView) findViewById(R.id.tv_nous_content)).setText(nous.getContent());
	}
}
