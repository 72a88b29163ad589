/*
 * Shows a simulated drive in an AMapNaviView: initNaviView binds the view, sets the emulator speed
 * and starts emulator navigation, and onDestroy stops it. The other lifecycle calls are passed on
 * to the view. Cancelling from the view closes the screen, and the remaining view callbacks do
 * nothing.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.os.Bundle;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.torveto.wuyou.R;
import com.torveto.wuyou.util.AppManager;

/**  
 * 模拟导航界面
 */
public class NaviEmulatorActivity extends Activity implements AMapNaviViewListener {
	//高德导航控件view
	private AMapNaviView naviView;
	private void initNaviView(Bundle savedInstanceState) {
		//实例化初始化导航控件
		naviView = (AMapNaviView) findViewById(R.id.standernavimap);
		//对控件进行必要的初始化操作，同时要传递Bundle对象让控件保存必要的信息，在Activity的onCreate回调中使用
		naviView.onCreate(savedInstanceState);
		//设置监听
		naviView.setAMapNaviViewListener(this);
		//设置模拟导航速度并开启模拟导航
		AMapNavi.getInstance(this).setEmulatorNaviSpeed(100);
		AMapNavi.getInstance(this).startNavi(AMapNavi.EmulatorNaviMode);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_navi_emulator);
		initNaviView(savedInstanceState);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		naviView.onDestroy();
		// 停止模拟导航
		AMapNavi.getInstance(this).stopNavi();
	}

	@Override
	public void onPause() {
		super.onPause();
		naviView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		naviView.onResume();
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		naviView.onSaveInstanceState(outState);
	}

	@Override
	public void onNaviTurnClick() {

	}

	@Override
	public void onNextRoadClick() {
	}

	@Override
	public void onLockMap(boolean isLock) {
		
	}

	@Override
	public void onNaviSetting() {
	}

	@Override
	public void onNaviCancel() {
		// Closing the screen leads to onDestroy, which stops the simulation.
		finish();
	}

	@Override
	public boolean onNaviBackClick() {
		return false;
	}

	@Override
	public void onNaviMapMode(int mapMode) {
		
	}

	/**
	 * 导航地图加载完成回调
	 */
	@Override
	public void onNaviViewLoaded() {
	}

	@Override
	public void onScanViewButtonClick() {
		
	}

}
