/*
 * Static points page whose only action is the back row, which finishes the activity.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.torveto.wuyou.R;
import com.torveto.wuyou.util.AppManager;

/**
 * 我的积分页面
 */
public class MyPointsActivity extends Activity {

	private RelativeLayout backLayout ;
	
	private void initViews() {
		
		// The back layout is looked up but gets no listener here. clickView finishes the screen
		// when it is handed a view with this id.
		backLayout = (RelativeLayout) findViewById(R.id.backRelativeLayout);
		
	}
	
	public void clickView(View v){
		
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
		
		setContentView(R.layout.activity_my_points);
		initViews();
		
	}

}
