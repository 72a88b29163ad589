/*
 * Runs live GPS navigation in an AMapNaviView styled from the saved navigation settings. onCreate
 * starts GPS navigation and sets up the view with the fields' default values. Once settings have
 * been saved, each onResume loads the saved NavSetInfo into the fields and reapplies the view
 * options, so changes made in NavSettingsActivity, opened from the view's settings menu, show up
 * on return. The navigation listener is registered on resume and removed on pause, and navigation
 * stops in onDestroy.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.AMapNaviViewOptions;
import com.torveto.wuyou.R;
import com.torveto.wuyou.model.NavSetInfo;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class NaviCustomActivity extends Activity implements AMapNaviViewListener {
	//高德导航控件view
	private AMapNaviView naviView;
	private List<LatLng> mWayPointList;
	private AMapNaviListener mAMapNaviListener;
	//放大地图十字线
	ImageView showBigCross;
	//导航设置
	private NavSetInfo navSet;
	private AppPreferences appPreference;
	private boolean isFirst;
	//导航界面主题
	private int naviViewTopic;
	private int mTraffic=12;//路况播报
	int mDirectionFlag = 1;//地图方向，默认1：车头朝上
	private int mDayNightFlag = 1;//昼夜模式 ,默认1：白天
	private int navSpeak = 1;//导航语音，默认1标准男声（默认）
	private int speakMode = 1;//播报模式 默认1：经典播报（默认）
	private boolean mCameraFlag = true;//是否播报电子眼
	private boolean mTrafficFlag = true;//是否播报交通设施
	private boolean mCarPark = false;//是否播放车道线
	private boolean mScreenFlag = false;//是否保持屏幕常亮
	private String mapView="two";//2D/3D视图
	private boolean mDeviationFlag = true;//是否偏航重算
	private boolean mJamFlag = true;//是否拥堵重算
	/**
	 * Called from onCreate after setContentView; it creates appPreference, which onResume reads,
	 * so it must run before the first onResume.
	 */
	private void initNaviView(Bundle savedInstanceState) {
		appPreference = new AppPreferences(this);
		//实例化初始化导航控件
		naviView = (AMapNaviView) findViewById(R.id.customnavimap);
		//放大地图十字
		showBigCross= (ImageView) findViewById(R.id.myEnlargedCross);
		//对控件进行必要的初始化操作，同时要传递Bundle对象让控件保存必要的信息，在Activity的onCreate回调中使用
		naviView.onCreate(savedInstanceState);
		//设置监听
		naviView.setAMapNaviViewListener(this);
		mWayPointList = new ArrayList<LatLng>();
		// 设置导航view options
		applyViewOptions();

	}
	/**
	 * 导航view options
	 */
	private void applyViewOptions() {
		// Does nothing until naviView has been found in initNaviView.
		if (naviView != null) {
			//构造导航view参数对象
			AMapNaviViewOptions viewOptions = new AMapNaviViewOptions();
			//设置菜单是否可用
			viewOptions.setSettingMenuEnabled(true);
			//设置昼夜模式
			if(mDayNightFlag==1){
				viewOptions.setNaviNight(false);//白天
			}else{
				viewOptions.setNaviNight(true);//黑夜
			}
			//设置导航偏航时是否重新计算路径
			viewOptions.setReCalculateRouteForYaw(mDeviationFlag);
			//设置道路拥堵时是否重新计算路径
			viewOptions.setReCalculateRouteForTrafficJam(mJamFlag);
			//设置路线上的实时路况条是否显示
			viewOptions.setTrafficInfoUpdateEnabled(mTrafficFlag);
			//设置路线上的摄像头是否显示
			viewOptions.setCameraInfoUpdateEnabled(mCameraFlag);
			//设置导航过程中屏幕是否保持常亮
			viewOptions.setScreenAlwaysBright(mScreenFlag);
			viewOptions.setNaviViewTopic(naviViewTopic);
			//设置是否显示车道线
			viewOptions.setLaneInfoShow(mCarPark);
			//设置2D/3D视图
			viewOptions.setTilt(mapView.equals("two") ? 0 : 45);
			//将参数设置到导航view
			naviView.setViewOptions(viewOptions);
			//设置地图方向
			naviView.setNaviMode(mDirectionFlag == 1 ? 0 : 1);
		}
	}
	/**
	 * 获取导航监听，首次调用时创建
	 * @return
	 */
	private AMapNaviListener getNaviListener() {
		// Created once and cached so that onPause removes the same instance that onResume
		// registered.
		if (mAMapNaviListener == null) {
			mAMapNaviListener = new CustomNaviListener(this);
		}
		return mAMapNaviListener;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_navi_custom);
		// 开启导航服务
		AMapNavi.getInstance(this).startNavi(AMapNavi.GPSNaviMode);
		// 初始化view
		initNaviView(savedInstanceState);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Keeps getIntent() returning the newest Intent when this activity is brought back.
		setIntent(intent);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		naviView.onDestroy();
		// 停止导航
		AMapNavi.getInstance(this).stopNavi();
	}

	@Override
	public void onPause() {
		// The view pauses before super.onPause, the reverse of the order in onResume.
		naviView.onPause();
		super.onPause();
		// 移除导航的处理list
		AMapNavi.getInstance(this).removeAMapNaviListener(getNaviListener());

	}

	@Override
	public void onResume() {
		super.onResume();
		// Until NavSettingsActivity has saved once, the fields keep their initial defaults.
		isFirst=appPreference.isFirstSetNav();
		if(!isFirst){
			navSet=new NavSetInfo();
			navSet=AppPreferences.getNavSet(this);//获取的参数值
			loadDefaultValues();
		}
		// 设置导航view options
		applyViewOptions();
		// 添加导航的处理list
		AMapNavi.getInstance(this).setAMapNaviListener(getNaviListener());
		naviView.onResume();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		naviView.onSaveInstanceState(outState);
	}

	/**
	 * 载入保存的参数
	 */
	private void loadDefaultValues(){
		// Copies every saved value into the fields; applyViewOptions then reads them.
		mTraffic=navSet.getmTraffic();//路况播报
		mDirectionFlag = navSet.getmDirectionFlag();//地图方向
		mDayNightFlag = navSet.getmDayNightFlag();//昼夜模式
		navSpeak = navSet.getNavSpeak();//导航语音
		speakMode = navSet.getSpeakMode();//播报模式
		mCameraFlag = navSet.ismCameraFlag();//是否播报电子眼
		mTrafficFlag = navSet.ismTrafficFlag();//是否播报交通设施
		mCarPark = navSet.ismCarPark();//是否播放车道线
		mScreenFlag = navSet.ismScreenFlag();//是否保持屏幕常亮
		mapView=navSet.getMapView();//2D/3D视图
		mDeviationFlag = navSet.ismDeviationFlag();//是否偏航重算
		mJamFlag = navSet.ismJamFlag();//是否拥堵重算
	}
	@Override
	public void onNaviSetting() {
		//跳转到导航设置界面
		Intent intent=new Intent(this, NavSettingsActivity.class);
		// 1 makes NavSettingsActivity hide its custom section.
		intent.putExtra("navicustom", 1);
		startActivity(intent);
	}

	@Override
	public void onNaviCancel() {
		//关闭当前导航
		finish();
	}

	@Override
	public void onNaviTurnClick() {

	}

	@Override
	public void onNextRoadClick() {

	}

	/**
	 * 导航地图加载完成回调
	 */
	@Override
	public void onNaviViewLoaded() {

	}

	/**
	 * 锁屏回调
	 */
	@Override
	public void onLockMap(boolean isLock) {

	}

	/**
	 * 返回按钮回调，返回false时使用默认返回逻辑
	 */
	@Override
	public boolean onNaviBackClick() {
		return false;
	}

	/**
	 * 导航界面地图模式回调
	 */
	@Override
	public void onNaviMapMode(int mapMode) {

	}

	@Override
	public void onScanViewButtonClick() {

	}

	// 导航模式设为1
	public void switchToNorthUpMode() {
		naviView.setNaviMode(1);
	}

	// 导航模式设为0
	public void switchToCarUpMode() {
		naviView.setNaviMode(0);
	}
}
