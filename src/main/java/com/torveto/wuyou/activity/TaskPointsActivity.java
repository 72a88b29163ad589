/*
 * Static task-points screen whose only action is the back button, which closes it.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.torveto.wuyou.R;
import com.torveto.wuyou.util.AppManager;

/**
 * 任务积分
 */
public class TaskPointsActivity extends Activity {
	
	private RelativeLayout backLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_task_points);
		initViews();
	}
	
	private void initViews() {
		backLayout = (RelativeLayout) findViewById(R.id.backRelativeLayout);
	}
	
	/**
	 * Only the back view is handled; clicks from any other id are ignored.
	 */
	public void clickView(android.view.View view) {
		switch (view.getId()) {
			case R.id.backRelativeLayout:
				finish();
				break;
		}
	}
}
