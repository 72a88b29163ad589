/*
 * Lets the user pick a start, a destination, a driving strategy and a drive or walk calculation,
 * then asks the AMapNavi singleton to plan the route. Points and names live in static
 * NaviConstants fields shared with other screens. SelectAddressActivity answers through
 * onActivityResult, and setPoint writes the picked point both to the single start or end point
 * used for walking and to the one-element lists used for driving. NavigationNaviListener, created
 * lazily, is registered on AMapNavi in onResume and removed in onPause; a VoiceNavigator is set as
 * listener in onCreate. A spinner dialog opens once a request is accepted, and dismissProgress,
 * being package-visible, closes it.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.enums.PathPlanningStrategy;
import com.amap.api.navi.model.NaviLatLng;
import com.torveto.wuyou.R;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.NaviConstants;
import com.torveto.wuyou.util.ToastUtils;
import com.torveto.wuyou.util.VoiceNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航页面。进行导航设置，及导航参数的设置
 *
 */
public class NavigationActivity extends Activity {
	private RadioGroup planGroup, methodGroup;
	RadioButton strategyOneButton, strategyTwoButton,
			strategyThreeButton, strategyFourButton, methodOneButton,
			methodTwoButton;
	TextView locationText, destinationText;
	String selectedAddress;
	// 选择的传入经纬度
	NaviLatLng selectedPoint;
	// 我的位置（MainActivity 由定位设为起点）
	private NaviLatLng myPoint;
	private RelativeLayout backLayout;

	// 进行路径计算，设定策略
	private AMapNavi aMapNavi;
	// 路经计算方式
	int calcType = 0;
	// 路径计算策略
	int strategy = 1;
	// 模拟导航or真实导航
	int navigationMode;

	private ProgressDialog progress;

	// 接收异步消息
	Handler handler = new NavigationHandler(this);

	// 路线计算监听器
	private AMapNaviListener aMapNaviListener;

	List<NaviLatLng> naviPoints;

	/**
	 * 初始化视图元素
	 */
	private void initViews() {
		// Sign 1 fills both labels at once with "我的位置" and the stored NaviConstants.endName; any
		// other value leaves the layout text.
		int sign = this.getIntent().getIntExtra("sign", 0);

		backLayout = (RelativeLayout) findViewById(R.id.backRelativeLayout);

		locationText = (TextView) findViewById(R.id.tv_navigation_location);
		destinationText = (TextView) findViewById(R.id.tv_navigation_go);

		planGroup = (RadioGroup) findViewById(R.id.rg_navigation_select);
		strategyOneButton = (RadioButton) findViewById(R.id.rb_navigation_select_one);
		strategyTwoButton = (RadioButton) findViewById(R.id.rb_navigation_select_two);
		strategyThreeButton = (RadioButton) findViewById(R.id.rb_navigation_select_thr);
		strategyFourButton = (RadioButton) findViewById(R.id.rb_navigation_select_four);

		// The defaults are checked before the listeners are attached, so no change event fires for
		// them.
		strategyOneButton.setChecked(true);

		planGroup.setOnCheckedChangeListener(new RouteTypeRadioListener(this));

		methodGroup = (RadioGroup) findViewById(R.id.rg_navigation_method);
		methodOneButton = (RadioButton) findViewById(R.id.rb_navigation_method_one);
		methodTwoButton = (RadioButton) findViewById(R.id.rb_navigation_method_two);

		methodOneButton.setChecked(true);
		methodGroup.setOnCheckedChangeListener(new RouteModeRadioListener(this));

		// My position is copied once here, so later changes to NaviConstants.startPoint do not
		// change it.
		myPoint = NaviConstants.startPoint;
		if (sign == 1) {
			locationText.setText("我的位置");
			locationText.setTextColor(getResources().getColor(R.color.red));
			destinationText.setText(NaviConstants.endName);
			destinationText.setTextColor(getResources().getColor(R.color.red));

		}

	}

	/**
	 * 初始化语音播报
	 */
	private void initNavi() {

		// Volume keys then adjust the music stream that voice prompts use.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		VoiceNavigator voiceNavi = VoiceNavigator.getInstance(this);
		voiceNavi.startSynthesizer();

		aMapNavi = AMapNavi.getInstance(this);
		aMapNavi.setAMapNaviListener(voiceNavi);

	}

	/**
	 * 开始/模拟路线计算
	 */
	private void startRouteCalc() {
		// Calculation type 0 plans a driving route and 1 plans a walking route.
		switch (calcType) {
		case 0:
			// 驾车路线计算
			if (calcDriveRoute() == 1) {
				// Returning here skips the progress dialog when AMapNavi rejects the request
				// outright.
				ToastUtils.show(this, "路线计算失败,检查参数情况");
				return;
			}

			break;
		case 1:
			// 步行路线计算
			if (calcWalkRoute() == 1) {
				ToastUtils.show(this, "路线计算失败,检查参数情况");
				return;
			}
			break;
		}

		// The dialog stays up until dismissProgress is called.
		showProgress();

	}

	/**
	 * 驾车路线计算
	 */
	private int calcDriveRoute() {
		int planningStrategy = getStrategy();
		// Driving plans from the start list to the destination list with no waypoints. It returns
		// 2 when AMapNavi accepts the request and 1 when it refuses.
		if (aMapNavi.calculateDriveRoute(NaviConstants.wayPoints,
				NaviConstants.wayPointList, null, planningStrategy)) {
			// 驾车路线规划成功
			return 2;
		} else {
			// 驾车路线规划失败
			return 1;
		}

	}

	/**
	 * 步行路线计算
	 */
	private int calcWalkRoute() {
		// Walking uses the single start and end points that setPoint keeps in step with the lists.
		if (aMapNavi.calculateWalkRoute(NaviConstants.startPoint,
				NaviConstants.endPoint)) {
			return 2;
		} else {
			return 1;
		}

	}

	/**
	 * 获取驾车查询策略
	 * 
	 * @return
	 */
	private int getStrategy() {
		// Maps strategy 1 to avoid congestion, 2 to shortest distance, 3 to fastest time and 4 to
		// no expressways; any other value keeps the SDK default.
		int planningStrategy = PathPlanningStrategy.DRIVING_DEFAULT;
		if (strategy == 1) {
			planningStrategy = PathPlanningStrategy.DRIVING_AVOID_CONGESTION;
		} else if (strategy == 2) {
			planningStrategy = PathPlanningStrategy.DRIVING_SHORT_DISTANCE;
		} else if (strategy == 3) {
			planningStrategy = PathPlanningStrategy.DRIVING_FASTEST_TIME;
		} else if (strategy == 4) {
			planningStrategy = PathPlanningStrategy.DRIVING_NO_EXPRESS_WAYS;
		}
		return planningStrategy;
	}

	/**
	 * 显示进度条
	 */
	private void showProgress() {
		// One dialog is reused, and its settings are applied again on every show.
		if (progress == null) {
			progress = new ProgressDialog(this);
		}
		progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progress.setIndeterminate(false);
		progress.setCancelable(true);
		progress.setMessage("线路规划中");
		progress.show();
	}

	/**
	 * 隐藏进度框
	 */
	final void dismissProgress() {
		if (progress != null) {
			progress.dismiss();
		}
	}

	/**
	 * 获取路线规划监听器
	 * 
	 * @return
	 */
	private AMapNaviListener getNaviListener() {
		// One listener instance is kept so that onPause removes the same object onResume
		// registered.
		if (aMapNaviListener == null) {
			aMapNaviListener = new NavigationNaviListener(this);
		}
		return aMapNaviListener;
	}

	/**
	 * 监听单击事件
	 * 
	 * @param view
	 */
	public void clickView(View view) {
		Intent intent = new Intent();
		// SelectAddressActivity searches around these.
		intent.putExtra("lat", myPoint.getLatitude());
		intent.putExtra("lng", myPoint.getLongitude());
		switch (view.getId()) {
		case R.id.backRelativeLayout:
			finish();
			break;
		// 我的位置
		case R.id.rllt_navigation_location:
			intent.setClass(NavigationActivity.this, SelectAddressActivity.class);
			// The "val" extra and the request code both mark which end is being picked, so
			// onActivityResult knows which label and point to update.
			intent.putExtra("val", 1);
			startActivityForResult(intent, 1);
			break;
		// 交换起点和终点位置
		case R.id.rllt_navigation_swap:
			// The swap is posted as message 1 to the handler, which holds this activity.
			handler.sendEmptyMessage(1);
			break;
		// 导航目的地
		case R.id.rllt_navigation_go:
			intent.setClass(NavigationActivity.this, SelectAddressActivity.class);
			intent.putExtra("val", 2);
			startActivityForResult(intent, 2);
			break;
		// 模拟导航
		case R.id.btn_navigation_analog:
			// The mode is recorded before calculation starts; 0 means simulated and 1 means real,
			// as the comments say.
			navigationMode = 0;

			startRouteCalc();
			break;
		// 开始导航
		case R.id.btn_navigation_plan:

			navigationMode = 1;

			startRouteCalc();
			break;
		}
	}

	/**
	 * Makes the point the start (request 1) or the destination (request 2) of both planners.
	 */
	private void setPoint(int requestCode, NaviLatLng point) {
		// A fresh one-element list is built on each call, so a pick replaces any earlier start or
		// destination list.
		List<NaviLatLng> points = new ArrayList<NaviLatLng>();
		points.add(point);
		if (requestCode == 1) {
			NaviConstants.startPoint = point;
			NaviConstants.wayPoints = points;
		} else if (requestCode == 2) {
			NaviConstants.endPoint = point;
			NaviConstants.wayPointList = points;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result codes set the label text: 2 uses the picked way name, 3 uses "我的位置", and 4 uses
		// the stored start or end name. Any other code leaves both labels unchanged. 2 and 3 also
		// set the point; for 4 the map has set it.
		switch (resultCode) {
		case 2:
			setPoint(requestCode, NaviConstants.wayPoint);
			if (requestCode == 1) {
				// 起始位置
				locationText.setText(NaviConstants.wayName);
				locationText.setTextColor(getResources()
						.getColor(R.color.red));
			} else if (requestCode == 2) {
				// 选择的目的地
				destinationText.setText(NaviConstants.wayName);
				destinationText.setTextColor(getResources().getColor(
						R.color.red));
			}
			break;
		case 3:
			setPoint(requestCode, myPoint);
			if (requestCode == 1) {
				// 起始位置
				locationText.setText("我的位置");
				locationText.setTextColor(getResources()
						.getColor(R.color.red));
			} else if (requestCode == 2) {
				// 选择的目的地
				destinationText.setText("我的位置");
				destinationText.setTextColor(getResources().getColor(
						R.color.red));
			}
			break;
		case 4:
			if (requestCode == 1) {
				// 起始位置
				locationText.setText(NaviConstants.startName);
				locationText.setTextColor(getResources()
						.getColor(R.color.red));
			} else if (requestCode == 2) {
				// 选择的目的地
				destinationText.setText(NaviConstants.endName);
				destinationText.setTextColor(getResources().getColor(
						R.color.red));
			}
			break;

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 添加进Activity栈
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_navigation);
		initViews();
		initNavi();

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Destroys the shared AMapNavi instance and then stops voice output and playback.
		AMapNavi.getInstance(this).destroy();
		VoiceNavigator.getInstance(this).stopVoice();
		VoiceNavigator.getInstance(this).stopPlayback();

	}

	@Override
	public void onPause() {
		super.onPause();
		// Unregistered here, the listener gets no planning results while the activity is paused.
		AMapNavi.getInstance(this).removeAMapNaviListener(getNaviListener());
	}

	@Override
	public void onResume() {
		super.onResume();
		AMapNavi.getInstance(this).setAMapNaviListener(getNaviListener());
		// GPS is started on every resume, after the listener is registered.
		aMapNavi.startGPS();

	}

}
