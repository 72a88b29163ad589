/*
 * A road-report screen whose only working action closes it; the query and swap taps just show a
 * toast.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.torveto.wuyou.R;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.ToastUtils;

/**
 * 路况播报
 */
public class RoadWarningActivity extends Activity {
	
	private RelativeLayout backLayout;
	
	/**
	 * 初始化控件
	 */
	private void initViews() {
		backLayout = (RelativeLayout)findViewById(R.id.backRelativeLayout);
		
	}
	
	/**
	 * Public with a View argument so layout onClick attributes can reach it; the cases match on
	 * the tapped view's id.
	 */
	public void clickView(View v) {
		switch (v.getId()) {
		case R.id.backRelativeLayout:
			finish();
			break;
		case R.id.btn_roadwarning_query:
			ToastUtils.show(this,"查询");
			break;
		case R.id.rllt_roadwarning_swap:
			ToastUtils.show(this,"交换");
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_road_warning);
		initViews();
	}

}
