/*
 * Shows a list of repair points through RepairPointAdapter, which receives a new CarAidHandler,
 * together with an overlay dialog layout that both the back key and a tap on the overlay hide. The
 * dialog layouts and the handler are static fields and are reassigned on every onCreate.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.torveto.wuyou.R;
import com.torveto.wuyou.adapter.RepairPointAdapter;
import com.torveto.wuyou.util.AppManager;

public class CarAidActivity extends Activity {

	/**
	 * 维修店列表
	 */
	public static CarAidHandler handler;
	/**
	 * 列表适配器
	 */
	private RepairPointAdapter listAdapter;
	/**
	 * RelativeLayout 组件
	 */
	private RelativeLayout backLayout;
	/**
	 * RelativeLayout 组件
	 */
	public static RelativeLayout dialogLayout,dialogBackground;
	/**
	 * ListView 组件
	 */
	private ListView listView;

	/**
	 * 初始化界面
	 */
	private void initViews() {
		// handler is static and is replaced on every onCreate, so another instance of this screen
		// swaps out the list used here.
		handler = new CarAidHandler();
		// The adapter gets the application context rather than the activity.
		listAdapter = new RepairPointAdapter(getApplicationContext(), handler);

		backLayout = (RelativeLayout) findViewById(R.id.backRelativeLayout);
		dialogLayout = (RelativeLayout) findViewById(R.id.dialogRelativeLayout);
		dialogBackground=(RelativeLayout) findViewById(R.id.dialogRelativeLayout_bg);
		listView = (ListView) findViewById(R.id.listView1);
		
		listView.setAdapter(listAdapter);
	}

	/**
	 * 点击事件处理
	 * 
	 * @param v
	 */
	public void clickView(View v) {
		// Back finishes the screen; a tap on the dialog hides only dialogLayout, and
		// dialogBackground keeps its visibility.
		switch (v.getId()) {
		case R.id.backRelativeLayout:
			finish();
			break;
		case R.id.dialogRelativeLayout:
			dialogLayout.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * 重写系统方法
	 */
	@Override
	public void onBackPressed() {
		// Back first closes a visible dialog, and only a press with the dialog already hidden
		// finishes the screen.
		if (dialogLayout.getVisibility() == View.VISIBLE) {
			dialogLayout.setVisibility(View.GONE);
		} else {
			finish();
		}
	}

	/**
	 * onCreate 方法
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppManager.getInstance().addActivity(this);

		setContentView(R.layout.activity_car_aid);

		initViews();
	}
}
