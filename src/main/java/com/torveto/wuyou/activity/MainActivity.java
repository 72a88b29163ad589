/*
 * Runs the map screen. The "val" mode decides whether a tapped, passed-in or located point becomes
 * the route start or end in NaviConstants, and the reverse geocoder then looks up that point's
 * address. A one-shot location fix sets myLocation, supplies the route start in modes 3 and 4 and,
 * when no target was chosen, makes the phone's own position the target. When the family list
 * requested through FamilyLoader arrives, onFamilyListLoaded texts each contact, reports the help
 * message through FamilyMessageSender and calls the default contact. A saved photo and a selected
 * point are signalled to MainMessageHandler with codes 1 and 3.
 */
package com.torveto.wuyou.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.SmsManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.jph.takephoto.app.TakePhotoFragmentActivity;
import com.jph.takephoto.model.TResult;
import com.torveto.wuyou.R;
import com.torveto.wuyou.api.ChatApi;
import com.torveto.wuyou.api.CollectAddRequest;
import com.torveto.wuyou.api.FamilyLoader;
import com.torveto.wuyou.api.FamilyMessageSender;
import com.torveto.wuyou.listener.SetContactCallback;
import com.torveto.wuyou.model.SetContact;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.FileHelper;
import com.torveto.wuyou.util.ImageUtil;
import com.torveto.wuyou.util.LoadingDialogs;
import com.torveto.wuyou.util.NaviConstants;
import com.torveto.wuyou.util.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 地图页面。模式来自 "val"：1/2 选起点/终点，3/4 显示收藏点或求助点并导航，5/6 保存为收藏地址/常用地址，
 * 7 周边（点选显示与当前位置的距离），8 搜索结果；"traffic" 为 1 时打开实时路况。
 */
public class MainActivity extends TakePhotoFragmentActivity implements AMapLocationListener, SetContactCallback {

	/**
	 * Receives code 1 after a photo has been saved and code 3 after a point has been selected.
	 */
	Handler handler = new MainMessageHandler(this);
	/**
	 * Mode from the "val" extra, 0 when absent.
	 */
	int selectedMode;
	/**
	 * From the "sign" extra, -1 when absent; in mode 8 a value of 1 makes the chosen point the
	 * start and 2 makes it the end.
	 */
	int signFlag = -1;
	/**
	 * Coordinates of the current target; both 0 means none has been chosen yet, which
	 * onLocationChanged uses to fall back to the phone's position.
	 */
	double targetLng, targetLat;
	TextView nameText, addressText;
	ImageView pictureImage;
	String imageName;
	/**
	 * Straight-line metres from myLocation to the target, computed only in mode 7.
	 */
	int routeDistance;
	/**
	 * True until a successful location fix arrives; a failed fix leaves it true.
	 */
	boolean startPending = true;
	/**
	 * Label of the current point: 我的位置 for the own position, 地图选点 for a tap, otherwise the passed
	 * add_name or 目的地.
	 */
	String addName;
	CollectAddRequest collectPresenter;
	AppPreferences userInfo;
	Dialog progressDialog;
	FamilyLoader familyLoader;
	boolean collectEnabled, conditionEnabled, trafficEnabled;
	ImageView collectImage, conditionImage, trafficLightsImage;
	AMap aMap;
	ChatApi socketMessenger;
	String chatRoomId = "service_desk";

	private MapView mapView;
	private EditText searchEdit;
	private GeocodeSearch geocodeSearch;
	private AMapLocationClient locationClient;
	/**
	 * Null until the first successful fix, so a mode 7 distance cannot be computed before then.
	 */
	private LatLng myLocation;
	private FamilyMessageSender helpSender;

	/**
	 * Tilt 0 gives the flat 2D view.
	 */
	final void switchTo2D() {
		aMap.moveCamera(CameraUpdateFactory.changeTilt(0));
	}

	/**
	 * Tilts the camera to 45 degrees for the 3D view.
	 */
	final void switchTo3D() {
		aMap.moveCamera(CameraUpdateFactory.changeTilt(45));
	}

	/**
	 * Makes the point the current target: marks it, asks for its address and hands it to the route
	 * planner as start (mode 1, or mode 8 with sign 1) or end.
	 */
	private void selectPoint(LatLng point) {
		targetLat = point.latitude;
		targetLng = point.longitude;
		aMap.addMarker(new MarkerOptions().position(point));
		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 15));
		// A point tapped before the first fix keeps the previous routeDistance, because there is
		// nothing to measure from yet.
		if (selectedMode == 7 && myLocation != null) {
			routeDistance = (int) AMapUtils.calculateLineDistance(myLocation, point);
		}
		NaviLatLng naviPoint = new NaviLatLng(point.latitude, point.longitude);
		List<NaviLatLng> points = new ArrayList<NaviLatLng>();
		points.add(naviPoint);
		// Mode 8 with sign 1 writes startPoint and wayPoints; mode 3 writes endPoint and
		// wayPointList; modes 5, 6, 7 and 0 leave NaviConstants as they are.
		if (selectedMode == 1 || (selectedMode == 8 && signFlag == 1)) {
			NaviConstants.startPoint = naviPoint;
			NaviConstants.wayPoints = points;
		} else if (selectedMode == 2 || selectedMode == 3 || selectedMode == 4 || (selectedMode == 8 && signFlag == 2)) {
			NaviConstants.endPoint = naviPoint;
			NaviConstants.wayPointList = points;
		}
		// Asks for the address within 200 m of the point; the answer arrives later in
		// GeocodeSearchListener.
		geocodeSearch.getFromLocationAsyn(new RegeocodeQuery(new LatLonPoint(point.latitude, point.longitude), 200, GeocodeSearch.AMAP));
		// Posted after the target fields are set, so the handler sees the new point.
		handler.sendEmptyMessage(3);
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		// A non-zero error code leaves myLocation, the route start and startPending unchanged.
		if (location.getErrorCode() != 0) {
			ToastUtils.show(this, "定位失败");
			return;
		}
		myLocation = new LatLng(location.getLatitude(), location.getLongitude());
		// The phone's position is the start of a route to a shown point (modes 3 and 4); other
		// modes keep a start picked before.
		if (selectedMode == 3 || selectedMode == 4) {
			NaviConstants.startPoint = new NaviLatLng(location.getLatitude(), location.getLongitude());
			NaviConstants.wayPoints = new ArrayList<NaviLatLng>();
			NaviConstants.wayPoints.add(NaviConstants.startPoint);
		}
		// A point from the zuobiao extra was selected in onCreate before this fix, so it keeps
		// priority; only without one does the own position become the target.
		if (targetLat == 0 && targetLng == 0) {
			addName = "我的位置";
			selectPoint(myLocation);
		}
		startPending = false;
	}

	@Override
	public void onFamilyListLoaded(List<SetContact> contacts) {
		progressDialog.dismiss();
		// With no family contacts the user is sent to set one up, and no SMS, report or call goes
		// out.
		if (contacts.isEmpty()) {
			startActivity(new Intent(this, SetContactActivity.class));
			return;
		}
		// The SMS carries the user's phone number and the address currently shown for the target.
		String text = "你的朋友" + AppPreferences.getUserInfo(this).getPhone_tel() + "在:" + addressText.getText()
				+ "通过安行平台向你发出了求助信息,请你及时联系";
		SmsManager smsManager = SmsManager.getDefault();
		String receivers = "";
		String defaultTel = null;
		for (SetContact contact : contacts) {
			// divideMessage splits a long text into SMS-sized parts, and each part is sent
			// separately to the same number.
			for (String part : smsManager.divideMessage(text)) {
				smsManager.sendTextMessage(contact.getTel(), null, part, null, null);
			}
			// receivers ends with a trailing comma: two contacts give "tel1,tel2,".
			receivers += contact.getTel() + ",";
			// If several contacts have defau 1, the last of them in the list is the one called.
			if (contact.getDefau() == 1) {
				defaultTel = contact.getTel();
			}
		}
		// The location is sent longitude first, as "lng,lat".
		helpSender.sendMessage(AppPreferences.getUserInfo(this).getUser_id(), targetLng + "," + targetLat,
				addressText.getText().toString(), receivers);
		if (defaultTel != null) {
			// ACTION_CALL starts the call directly instead of only opening the dialer.
			startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + defaultTel)));
		}
	}

	@Override
	public void onFamilyListFailed() {
		progressDialog.dismiss();
		ToastUtils.show(this, "网络连接超时");
	}

	@Override
	public void takeSuccess(TResult result) {
		super.takeSuccess(result);
		// The picture is kept under files/image/, where the message handler reads it.
		File picture = new File(result.getImages().get(0).getPath());
		imageName = picture.getName();
		new FileHelper(this).makeDir("image");
		ImageUtil.compressAndSave(picture.getPath(), getFilesDir().getAbsolutePath() + "/image/" + imageName);
		handler.sendEmptyMessage(1);
	}

	public void clickView(View v) {
		switch (v.getId()) {
		case R.id.backRelativeLayout:
			finish();
			break;
		case R.id.iv_main_search:
			String keyword = searchEdit.getText().toString().trim();
			// An empty keyword only shows a toast, and no search is started.
			if (TextUtils.isEmpty(keyword)) {
				ToastUtils.show(this, "内容不能为空");
				break;
			}
			Intent intent = new Intent(this, SearchActivity.class);
			intent.putExtra("sign", 1);
			intent.putExtra("vel", keyword);
			intent.putExtra("lat", targetLat);
			intent.putExtra("lng", targetLng);
			// The mode itself is passed for modes 1 and 2, otherwise signFlag: mode 8 with sign 2
			// passes 2, and mode 3 without a sign passes -1.
			intent.putExtra("selectVal", selectedMode == 1 || selectedMode == 2 ? selectedMode : signFlag);
			startActivity(intent);
			break;
		case R.id.btn_main_photo:
			// The camera photo target is a millisecond-named file in the external cache;
			// PhotoPickDialogListener receives its Uri along with the TakePhoto instance.
			File photo = new File(getExternalCacheDir(), System.currentTimeMillis() + ".jpg");
			new AlertDialog.Builder(this).setTitle("上传图片")
					.setItems(new String[] { "从手机相册选择", "从相机拍照" },
							new PhotoPickDialogListener(this, getTakePhoto(), Uri.fromFile(photo)))
					.setNegativeButton("取消", new DismissDialogListener(this)).show();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_main);
		userInfo = new AppPreferences(this);
		mapView = (MapView) findViewById(R.id.main_map);
		// MapView receives lifecycle calls only as this activity forwards them: onCreate here, and
		// onResume, onPause and onDestroy below.
		mapView.onCreate(savedInstanceState);
		aMap = mapView.getMap();
		aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
			@Override
			public void onMapClick(LatLng point) {
				// A tap on the map labels the point 地图选点 and runs it through the same selection as
				// a passed-in point.
				addName = "地图选点";
				selectPoint(point);
			}
		});
		nameText = (TextView) findViewById(R.id.tv_main_name);
		addressText = (TextView) findViewById(R.id.tv_main_address);
		pictureImage = (ImageView) findViewById(R.id.iv_main_picture);
		collectImage = (ImageView) findViewById(R.id.iv_main_collect);
		conditionImage = (ImageView) findViewById(R.id.iv_main_condition);
		trafficLightsImage = (ImageView) findViewById(R.id.iv_main_traffic_lights);
		searchEdit = (EditText) findViewById(R.id.et_main_search);
		collectImage.setOnClickListener(new ModeToggleListener(this));
		// The condition image and the traffic-lights image each get their own
		// TrafficToggleListener.
		conditionImage.setOnClickListener(new TrafficToggleListener(this));
		trafficLightsImage.setOnClickListener(new TrafficToggleListener(this));
		findViewById(R.id.btn_main_2d).setOnClickListener(new Switch2DClickListener(this));
		findViewById(R.id.btn_main_3d).setOnClickListener(new Switch3DClickListener(this));
		findViewById(R.id.btn_main_layer_2d).setOnClickListener(new SecondarySwitch2DClickListener(this));
		findViewById(R.id.btn_main_layer_3d).setOnClickListener(new SecondarySwitch3DClickListener(this));
		findViewById(R.id.btn_main_confirm).setOnClickListener(new InputConfirmClickListener(this));
		findViewById(R.id.btn_main_sos).setOnLongClickListener(new MainLongClickListener(this));
		findViewById(R.id.btn_main_sound).setOnTouchListener(new SoundRecordTouchListener(this, new SoundSendListener(this)));

		collectPresenter = new CollectAddRequest(this);
		familyLoader = new FamilyLoader(this);
		familyLoader.callback = this;
		helpSender = new FamilyMessageSender(this);
		socketMessenger = new ChatApi(this);
		progressDialog = LoadingDialogs.createLoadingDialog(this, "加载中...");
		geocodeSearch = new GeocodeSearch(this);
		geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearchListener(this));

		Intent intent = getIntent();
		// The mode has to be read before selectPoint below, which branches on it.
		selectedMode = intent.getIntExtra("val", 0);
		signFlag = intent.getIntExtra("sign", -1);
		if (intent.getIntExtra("traffic", 0) == 1) {
			// Running the toggle as if the condition image were tapped turns live traffic on at
			// start.
			new TrafficToggleListener(this).onClick(conditionImage);
		}
		LatLng point = intent.getParcelableExtra("zuobiao");
		if (point != null) {
			addName = intent.getStringExtra("add_name") != null ? intent.getStringExtra("add_name") : "目的地";
			selectPoint(point);
		}

		locationClient = new AMapLocationClient(getApplicationContext());
		AMapLocationClientOption option = new AMapLocationClientOption();
		// Single fix only: onLocationChanged is called for one fix per start, so myLocation does
		// not follow the user afterwards.
		option.setOnceLocation(true);
		option.setNeedAddress(true);
		locationClient.setLocationOption(option);
		locationClient.setLocationListener(this);
		locationClient.startLocation();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The location client is destroyed before the map view.
		locationClient.onDestroy();
		mapView.onDestroy();
	}
}
