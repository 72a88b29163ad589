/*
 * Lets the user edit navigation preferences and saves them whenever the screen pauses. Each choice
 * is held by the widgets themselves: the four text rows show the chosen label, the image toggles
 * track on/off in boolean fields, and the radio group writes a code into mTraffic. onResume loads
 * the saved NavSetInfo into the widgets through refreshUi, unless no settings have been saved yet.
 * onPause reads the widgets back, matching each label against the string constants, and saves one
 * NavSetInfo. Tapping a text row opens a choice dialog whose type is picked from the label
 * currently shown.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torveto.wuyou.R;
import com.torveto.wuyou.customWidget.BroadcastDialog;
import com.torveto.wuyou.customWidget.DayNightDialog;
import com.torveto.wuyou.customWidget.HeadTowardsDialog;
import com.torveto.wuyou.customWidget.VoiceDialog;
import com.torveto.wuyou.model.NavSetInfo;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;

/**
 * 导航设置Activity
 */
public class NavSettingsActivity extends Activity implements View.OnClickListener,
RadioGroup.OnCheckedChangeListener{
	private RelativeLayout backLayout;//返回按钮布局
	private RadioGroup trafficGroup;//路况播报
	private RelativeLayout directionLayout;//地图方向
	private RelativeLayout dayNightLayout;//昼夜模式
	private RelativeLayout voiceLayout;//导航语音
	private RelativeLayout speakModeLayout;//播报模式
	private LinearLayout customLayout;//导航定制
	private ImageView cameraSwitch;//电子眼播报开关
	private ImageView trafficSwitch;//交通设施播报开关
	private ImageView carParkSwitch;//车道线播报开关
	private ImageView mapViewSwitch;//2D/3D视图开关
	
	TextView directionText;//地图方向模式TextView
	TextView voiceText;//导航语音TextView
	TextView speakModeText;//播报模式TextView
	TextView dayNightText;//地图显示模式TextView
	
	/**
	 * Each *Off flag is the inverse of the matching saved boolean, so cameraOff true means
	 * mCameraFlag false; carParkOff starts true, so lane announcements begin off, matching
	 * mCarPark's false default.
	 */
	private boolean cameraOff = false;//电子眼播报开关状态
	private boolean trafficOff = false;//交通设施播报开关状态
	private boolean carParkOff = true;//车道线播报开关状态
	private boolean threeDMode = false;//2D/3D视图开关状态
	
	/**
	 * Only 12, 2, 4 and 3 are produced, by the four radio buttons in onCheckedChanged; 12 belongs
	 * to the first button and is the value saved if no button ever fires.
	 */
	private int mTraffic=12;//路况播报
	private int mDirectionFlag = 1;//地图方向 默认1：车头朝上，2：正北朝上
	private int mDayNightFlag = 1;//昼夜模式 默认1：白天，2：晚上
	private int navSpeak = 1;//导航语音 默认1：标准男声（默认），2：柔和女声，3：可爱童声
	private int speakMode = 1;//播报模式 默认1：经典播报（默认），2：详细播报
	private boolean mCameraFlag = true;//是否播报电子眼
	private boolean mTrafficFlag = true;//是否播报交通设施
	private boolean mCarPark = false;//是否播放车道线
	/**
	 * mScreenFlag, mDeviationFlag and mJamFlag have no control on this screen, so onPause saves
	 * them with these initial values.
	 */
	private boolean mScreenFlag = false;//是否保持屏幕常亮
	private String mapView="two";//2D/3D视图
	private boolean mDeviationFlag = true;//是否偏航重算
	private boolean mJamFlag = true;//是否拥堵重算
	/**
	 * Set in onResume, which runs before any onPause, so onPause knows whether this save is the
	 * first one and must be marked done.
	 */
	private boolean isFirst;//是否是首次设置参数
	private AppPreferences appPreference;//参数设置工具类
	private NavSetInfo navSet;//导航设置参数bean类
	/**
	 * These labels are what refreshUi writes into the text rows and also what onClick and onPause
	 * compare against after trim(); text that matches none opens no dialog and leaves the row's
	 * flag unchanged.
	 */
	private static final String heading_up = "车头向上";//车头向上
	private static final String north_up = "北向上";//北向上
	private static final String day_mode = "白天";//白天模式
	private static final String night_mode = "晚上";//晚上模式
	private static final String norm_man = "标准男声(默认)";//标准男声（默认）
	private static final String soft_woman = "柔和女声";//柔和女声
	private static final String cute_children = "可爱童声";//可爱童声
	private static final String classic_mode = "经典简洁播报(默认)";//经典简洁播报（默认）
	private static final String detail_mode = "新手详细播报";//新手详细播报
	/**
	 * Read from the launching Intent in onCreate; a launch without the extra gets 0, so the custom
	 * section stays visible.
	 */
	private int navicustom=0;//进入导航设置标志位
	/**
	 * 初始化控制
	 */
	private void initViews() {
		appPreference = new AppPreferences(this);
		// 返回按钮
		backLayout = (RelativeLayout) findViewById(R.id.backRelativeLayout);
		backLayout.setOnClickListener(this);
		
		// 路况播报
		trafficGroup = (RadioGroup) findViewById(R.id.radioGroup);
		trafficGroup.setOnCheckedChangeListener(this);
		// 地图方向模式
		directionLayout = (RelativeLayout) findViewById(R.id.relativeLayout2);
		directionLayout.setOnClickListener(this);
		// 昼夜模式
		dayNightLayout = (RelativeLayout) findViewById(R.id.relativeLayout3);
		dayNightLayout.setOnClickListener(this);
		// 导航语音
		voiceLayout = (RelativeLayout) findViewById(R.id.relativeLayout4);
		voiceLayout.setOnClickListener(this);
		// 播报模式
		speakModeLayout = (RelativeLayout) findViewById(R.id.relativeLayout5);
		speakModeLayout.setOnClickListener(this);
		// 导航定制
		customLayout = (LinearLayout) findViewById(R.id.linearLayout1);
		// When the screen is opened from NaviCustomActivity with navicustom=1, the custom section
		// is hidden. Because of this, onCreate must read the extra before
		// initViews runs.
		if(navicustom==1){
			customLayout.setVisibility(View.GONE);
		}
		// 地图方向模式TextView位置
		directionText = (TextView) findViewById(R.id.textView1);
		// 导航语音TextView位置
		voiceText = (TextView) findViewById(R.id.textView2);
		// 播报模式TextView位置
		speakModeText = (TextView) findViewById(R.id.textView3);
		// 昼夜模式TextView位置
		dayNightText = (TextView) findViewById(R.id.textView4);
		
		//电子眼播报
		cameraSwitch = (ImageView) findViewById(R.id.imageView5);
		cameraSwitch.setOnClickListener(this);
		//交通设施播报
		trafficSwitch = (ImageView) findViewById(R.id.imageView6);
		trafficSwitch.setOnClickListener(this);
		//车道播报
		carParkSwitch = (ImageView) findViewById(R.id.imageView7);
		carParkSwitch.setOnClickListener(this);
		//2d/3d开关
		mapViewSwitch = (ImageView) findViewById(R.id.imageView8);
		mapViewSwitch.setOnClickListener(this);
	}
	
	/**
	 * 设置车头朝向的信息对话框
	 * 
	 * @param type
	 *            两种类型，对话框显示不同的内容 1:车头向上，2：北向上
	 */
	private void showDirectionDialog(int type) {
		// type is the option now shown in directionText, as picked in onClick; the choice listener
		// gets this activity and the dialog and is attached after show().
		HeadTowardsDialog mHeadTowardsDialog = new HeadTowardsDialog(this, type);
		mHeadTowardsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mHeadTowardsDialog.show();
		mHeadTowardsDialog.setListener(new HeadingChoiceListener(this,
				mHeadTowardsDialog));
	}

	/**
	 * 昼夜模式信息对话框
	 * 
	 * @param type
	 *            两种类型，对话框显示不同的内容 1:白天，2：晚上
	 */
	private void showDayNightDialog(int type) {
		DayNightDialog mDayNightDialog = new DayNightDialog(this, type);
		mDayNightDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDayNightDialog.show();
		mDayNightDialog.setListener(new DayNightChoiceListener(this,
				mDayNightDialog));
	}

	/**
	 * 导航语音信息对话框
	 * 
	 * @param type
	 *            三种类型，对话框显示不同的内容 1:标准男声(默认) 2:柔和女声 3:可爱童声
	 */
	private void showVoiceDialog(int type) {
		VoiceDialog mVoiceDialog = new VoiceDialog(this, type);
		mVoiceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mVoiceDialog.show();
		mVoiceDialog.setListener(new VoiceChoiceListener(this, mVoiceDialog));
	}

	/**
	 * 播报模式信息对话框
	 * 
	 * @param type
	 *            两种类型，对话框显示不同的内容 1:经典简洁播报(默认) 2:新手详细播报
	 */
	private void showSpeakModeDialog(int type) {
		BroadcastDialog mBroadcastDialog = new BroadcastDialog(this, type);
		mBroadcastDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mBroadcastDialog.show();
		mBroadcastDialog.setListener(new BroadcastChoiceListener(this,
				mBroadcastDialog));
	}
	/**
	 * RadioGroup点击事件
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkId) {
		// Maps the checked button id to the saved road-condition code, e.g. radioButton3 gives 4;
		// an id not listed leaves mTraffic unchanged. The setChecked calls in refreshUi also
		// arrive here, which keeps mTraffic in step with loaded settings.
		switch (checkId) {
		case R.id.radioButton1:
			mTraffic=12;
			break;
		case R.id.radioButton2:
			mTraffic=2;
			break;
		case R.id.radioButton3:
			mTraffic=4;
			break;
		case R.id.radioButton4:
			mTraffic=3;
			break;
		default:
			break;
		}
	}

	/**
	 * 点击事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backRelativeLayout:
			finish();
			break;
		case R.id.imageView5://电子眼播报开关
			// Flips the flag and swaps the drawable together so the picture and cameraOff always
			// agree; the value only reaches storage in onPause.
			if (cameraOff) {
				cameraSwitch.setBackgroundResource(R.drawable.on);
				cameraOff = false;
			} else {
				cameraSwitch.setBackgroundResource(R.drawable.off);
				cameraOff = true;
			}
			break;
			case R.id.relativeLayout2://地图方向模式
			// The dialog type comes from the current label: heading_up opens type 1, north_up type
			// 2, and any other text opens nothing.
			if (directionText.getText().toString().trim().equals(heading_up)) {
				showDirectionDialog(1);
			} else if (directionText.getText().toString().trim()
					.equals(north_up)) {
				showDirectionDialog(2);
			} 
			break;
		case R.id.relativeLayout3://昼夜模式
			if (dayNightText.getText().toString().trim().equals(day_mode)) {
				showDayNightDialog(1);
			} else if (dayNightText.getText().toString().trim().equals(
					night_mode)) {
				showDayNightDialog(2);
			} 
			break;
		case R.id.relativeLayout4://导航语音
			// Three voices map to dialog types in order: norm_man 1, soft_woman 2, cute_children
			// 3.
			if (voiceText.getText().toString().trim()
					.equals(norm_man)) {
				showVoiceDialog(1);
			} else if (voiceText.getText().toString().trim().equals(
					soft_woman)) {
				showVoiceDialog(2);
			} else if (voiceText.getText().toString().trim().equals(
					cute_children)) {
				showVoiceDialog(3);
			} 
			break;
			case R.id.relativeLayout5://播报模式
			if (speakModeText.getText().toString().trim().equals(classic_mode)) {//经典简洁播报
				showSpeakModeDialog(1);
			} else if (speakModeText.getText().toString().trim().equals(
					detail_mode)) {//新手详细播报
				showSpeakModeDialog(2);
			}
			break;
			case R.id.imageView6://交通设施播报开关
				if (trafficOff) {
					trafficSwitch.setBackgroundResource(R.drawable.on);
					trafficOff = false;
				} else {
					trafficSwitch.setBackgroundResource(R.drawable.off);
					trafficOff = true;
				}
				break;
				
			case R.id.imageView8://2d/3d开关
				// threeDMode true shows the three_d drawable; onPause turns it into mapView
				// "three", otherwise "two".
				if (threeDMode) {
					mapViewSwitch.setBackgroundResource(R.drawable.two_d);
					threeDMode = false;
				} else {
					mapViewSwitch.setBackgroundResource(R.drawable.three_d);
					threeDMode = true;
				}
				break;
			case R.id.imageView7://车道播报开关
				if (carParkOff) {
					carParkSwitch.setBackgroundResource(R.drawable.on);
					carParkOff = false;
				} else {
					carParkSwitch.setBackgroundResource(R.drawable.off);
					carParkOff = true;
				}
				break;
		default:
			break;
		}

	}
	/**
	 * 创建
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_nav_settings);
		navicustom=getIntent().getIntExtra("navicustom", 0);//获取Intent传过来的值，确认在哪个界面跳转到NavSettingsActivity
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	/**
	 *  Activity退出时保存设置
	 */
	@Override
	protected void onPause() {
		// Runs on every pause, not only on the back button, so leaving the screen in any way saves
		// what the widgets show.
		super.onPause();
		//读取界面值设置到相应成员变量
		if(directionText.getText().toString().trim().equals(heading_up)){//车头向上
			mDirectionFlag=1;
		}else if(directionText.getText().toString().trim().equals(north_up)){//正北向上 
			mDirectionFlag=2;
		}
		//昼夜模式
		if(dayNightText.getText().toString().trim().equals(day_mode)){//白天模式
			mDayNightFlag=1;
		}else if(dayNightText.getText().toString().trim().equals(night_mode)){//晚上模式
			mDayNightFlag=2;
		}
		//导航音
		if(voiceText.getText().toString().trim().equals(norm_man)){
			navSpeak=1;
		}else if(voiceText.getText().toString().trim().equals(soft_woman)){
			navSpeak=2;
		}else if(voiceText.getText().toString().trim().equals(cute_children)){
			navSpeak=3;
		}
		//播报模式
		if(speakModeText.getText().toString().trim().equals(classic_mode)){//经典简洁播报
			speakMode=1;
		}else if(speakModeText.getText().toString().trim().equals(detail_mode)){//新手详细播报
			speakMode=2;
		}
		//电子眼
		if(cameraOff){
			mCameraFlag=false;
		}else{
			mCameraFlag=true;
		}
		//交通设施
		if(trafficOff){
			mTrafficFlag=false;
		}else{
			mTrafficFlag=true;
		}
		//车道
		if(carParkOff){
			mCarPark=false;
		}else{
			mCarPark=true;
		}
		//2D/3D
		if(threeDMode){
			mapView="three";
		}else{
			mapView="two";
		}
		//组件获取的成员变量
		navSet = new NavSetInfo(mTraffic, mDirectionFlag, mDayNightFlag,navSpeak, speakMode, mCameraFlag, mTrafficFlag, mCarPark, mScreenFlag, mDeviationFlag, mJamFlag, mapView);
		//保存参数变量
		AppPreferences.saveNavSet(this, navSet);
		// Only the pause that ends the first visit marks setup done; later onResume calls then
		// find isFirst false and load the saved settings.
		if(isFirst){
			//标记首次设置已完成
			appPreference.markFirstSetNavDone();
		}
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		//获取首次标记位的值
		isFirst=appPreference.isFirstSetNav();
		// On first setup nothing is loaded, and the widgets keep their layout defaults and the
		// fields keep their initial values.
		if(!isFirst){//如果isFirst为false
			navSet=new NavSetInfo();//实例化navSet
			navSet=AppPreferences.getNavSet(this);//获取参数设置
			//刷新界面
			refreshUi();
		}
		
	}
	/**
	 * 根据获取的参数，刷新界面
	 */
	private void refreshUi(){
		// A null result from getNavSet leaves every widget as it is.
		if(navSet!=null){
			//路况播报
			if(navSet.getmTraffic()==12){
				RadioButton rb = (RadioButton) trafficGroup.getChildAt(0);
				rb.setChecked(true);
			}else if(navSet.getmTraffic()==2){
				RadioButton rb = (RadioButton) trafficGroup.getChildAt(1);
				rb.setChecked(true);
			}else if(navSet.getmTraffic()==4){
				RadioButton rb = (RadioButton) trafficGroup.getChildAt(2);
				rb.setChecked(true);
			}else if(navSet.getmTraffic()==3){
				RadioButton rb = (RadioButton) trafficGroup.getChildAt(3);
				rb.setChecked(true);
			}
			//地图方向模式
			if(navSet.getmDirectionFlag()==1){
				directionText.setText(heading_up);
			}else{
				directionText.setText(north_up);
			}
			//昼夜模式
			if(navSet.getmDayNightFlag()==1){
				dayNightText.setText(day_mode);
			}else{
				dayNightText.setText(night_mode);
			}
			//导航语音
			if(navSet.getNavSpeak()==1){
				voiceText.setText(norm_man);
			}else if(navSet.getNavSpeak()==2){
				voiceText.setText(soft_woman);
			}else{
				voiceText.setText(cute_children);
			}
			//播报模式
			if(navSet.getSpeakMode()==1){
				speakModeText.setText(classic_mode);
			}else{
				speakModeText.setText(detail_mode);
			}
			//电子眼播报
			if(navSet.ismCameraFlag()){//true
				cameraOff=false;
				cameraSwitch.setBackgroundResource(R.drawable.on);
			}else{//false
				cameraOff=true;
				cameraSwitch.setBackgroundResource(R.drawable.off);
			}
			//交通设施播报
			if(navSet.ismTrafficFlag()){
				trafficOff=false;
				trafficSwitch.setBackgroundResource(R.drawable.on);
			}else{
				trafficOff=true;
				trafficSwitch.setBackgroundResource(R.drawable.off);
			}
			//车道线播报
			if(navSet.ismCarPark()){
				carParkOff=false;
				carParkSwitch.setBackgroundResource(R.drawable.on);
			}else{
				carParkOff=true;
				carParkSwitch.setBackgroundResource(R.drawable.off);
			}
			//2D/3D地图模式
			if(navSet.getMapView().equals("two")){
				threeDMode=false;
				mapViewSwitch.setBackgroundResource(R.drawable.two_d);
			}else{
				threeDMode=true;
				mapViewSwitch.setBackgroundResource(R.drawable.three_d);
			}
		}
		
	}
}
