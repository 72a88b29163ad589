/*
 * Shows text passed in the "con" extra in a dialog-style layout, and closes when the positive
 * label is tapped.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.util.AppManager;

public class DialogActivity extends Activity implements View.OnClickListener {

	private String content;
	
	private TextView titleView, contentView, positiveView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		AppManager.getInstance().addActivity(this);
		
		setContentView(R.layout.activity_dialog);
		
		Intent intent = getIntent();
		// The text comes only from the "con" extra; the title view keeps the text from its layout.
		content = intent.getStringExtra("con");
		titleView = (TextView) findViewById(R.id.tv_title);
		contentView = (TextView) findViewById(R.id.tv_con);
		positiveView = (TextView) findViewById(R.id.tv_positive);
		positiveView.setOnClickListener(this);
		contentView.setText(content);
	}

	@Override
	public void onClick(View v) {
		// Only tv_positive is registered with this listener, so the default branch does nothing.
		switch (v.getId()) {
		case R.id.tv_positive:
			finish();
			break;
		default:
			break;
		}

	}

}
