/*
 * Shows a route on an AMap map in one of two modes chosen by the "orbit" intent extra. Mode 1
 * draws a recorded track from a serialized OrbitInfo as a dashed polyline with start and end
 * markers. Any other value shows the path last planned by the AMapNavi singleton, with its
 * distance, time and toll cost. onCreate builds the map and an empty RouteOverLay, and every
 * onResume redraws the chosen mode; the MapView gets each lifecycle call forwarded to it. Zooming
 * to the planned route waits until onMapLoaded has set mapLoaded, and the start button opens
 * NaviCustomActivity.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.view.RouteOverLay;
import com.torveto.wuyou.R;
import com.torveto.wuyou.model.OrbitInfo;
import com.torveto.wuyou.util.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 导航路线规划页面
 * 
 */
public class NaviRouteActivity extends Activity implements View.OnClickListener,
		AMap.OnMapLoadedListener {

	private MapView mapView;
	private AMap aMap;

	private AMapNavi aMapNavi;
	
	private RouteOverLay routeOverLay;

	// 开始和结束marker
	private Marker startMarker;
	private Marker endMarker;
	
	// 轨迹信息
	private OrbitInfo orbitInfo;
	private List<LatLng> points = new ArrayList<LatLng>();
	private int orbitMode;
	private LatLng centerPoint;

	// 返回,开始导航,路线信息布局
	private ImageView backImage;
	private Button startNaviButton;
	private LinearLayout routeLayout;

	// 路程，时间，过路花费
	private TextView distanceText, timeText, costText;

	private boolean mapLoaded = false;

	/**
	 * Rebuilds the track from orbitInfo, so it needs mode 1, where that field is set. It places
	 * the start marker at the first point and the end marker at the last, and centres the camera
	 * at zoom 13 on the point at index size/2.
	 */
	private void drawOrbitRoute() {

		// The distance, time and cost summary only applies to a planned route, so it is hidden for
		// a track.
		routeLayout.setVisibility(View.GONE);

		// 每次重新绘制前清空旧的轨迹点
		points.clear();

		// An empty list leaves centerPoint unset, and the camera then stays where it is.
		for (int i = 0; i < orbitInfo.getList().size(); i++) {

			LatLng latlng = new LatLng(orbitInfo.getList().get(i).getLat(),
					orbitInfo.getList().get(i).getLog());

			points.add(latlng);

			// With a single point only this branch runs, because of the else-if, so no end marker
			// is added; index 0 is then also the centre.
			if (i == 0) {

				LatLng markerPoint = new LatLng(orbitInfo.getList().get(i).getLat(),
						orbitInfo.getList().get(i).getLog());
				// 添加起点marker
				if (startMarker != null) {
					// The old marker is removed before a new one is added, so repeated onResume
					// calls do not stack start markers.
					startMarker.remove();
					startMarker = aMap.addMarker(new MarkerOptions()
							.icon(BitmapDescriptorFactory
									.fromBitmap(BitmapFactory.decodeResource(
											getResources(), R.drawable.start))));

					startMarker.setPosition(markerPoint);
				} else {
					startMarker = aMap.addMarker(new MarkerOptions()
							.icon(BitmapDescriptorFactory
									.fromBitmap(BitmapFactory.decodeResource(
											getResources(), R.drawable.start))));

					startMarker.setPosition(markerPoint);

				}

			} else if (i == orbitInfo.getList().size() - 1) {

				LatLng markerPoint = new LatLng(orbitInfo.getList().get(i).getLat(),
						orbitInfo.getList().get(i).getLog());

				// 添加终点marker
				if (endMarker != null) {
					endMarker.remove();
					endMarker = aMap.addMarker(new MarkerOptions()
							.icon(BitmapDescriptorFactory
									.fromBitmap(BitmapFactory.decodeResource(
											getResources(), R.drawable.end))));
					endMarker.setPosition(markerPoint);

				} else {
					endMarker = aMap.addMarker(new MarkerOptions()
							.icon(BitmapDescriptorFactory
									.fromBitmap(BitmapFactory.decodeResource(
											getResources(), R.drawable.end))));
					endMarker.setPosition(markerPoint);
				}

			}

			// The middle index uses integer division: 5 points give index 2, and 4 points also
			// give index 2, the third point.
			if (i == orbitInfo.getList().size() / 2) {
				this.centerPoint = new LatLng(
						orbitInfo.getList().get(i).getLat(),
						orbitInfo.getList().get(i).getLog());

			}

		}

		// 绘制路线轨迹
		aMap.addPolyline((new PolylineOptions()).addAll(points).width(10f)
				.setDottedLine(true)// 标识为虚线
				.geodesic(true).color(Color.argb(255, 0, 147, 221)));

		if (centerPoint != null) {
			moveCamera(centerPoint, 13);
		}

	}

	/**
	 * 初始化地图及其他组件
	 */
	private void initViews(Bundle savedInstanceState) {
		// A missing extra reads as 0, which selects planned-route mode.
		orbitMode = this.getIntent().getIntExtra("orbit", 0);
		
		if(orbitMode==1){
			orbitInfo = (OrbitInfo) getIntent().getSerializableExtra("orb");
		}

		routeLayout = (LinearLayout) findViewById(R.id.llt_naviroute);
		startNaviButton = (Button) findViewById(R.id.routestartnavi);
		backImage = (ImageView) findViewById(R.id.iv_naviroute_back);
		distanceText = (TextView) findViewById(R.id.navi_route_distance);
		timeText = (TextView) findViewById(R.id.navi_route_time);
		costText = (TextView) findViewById(R.id.navi_route_cost);
		mapView = (MapView) findViewById(R.id.routemap);
		
		mapView.onCreate(savedInstanceState);
		// 显示地图
		aMap = mapView.getMap();

		aMap.setOnMapLoadedListener(this);
		startNaviButton.setOnClickListener(this);
		backImage.setOnClickListener(this);

		// The overlay starts with no path; showNaviRoute fills it each time the activity resumes.
		routeOverLay = new RouteOverLay(aMap, null);

	}

	private void moveCamera(LatLng latlng, float zoom) {
		aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, zoom));
	}

	/**
	 * 显示两点间导航路线
	 */
	private void showNaviRoute() {
		// A null path draws nothing and leaves the three text views as the layout set them.
		aMapNavi = AMapNavi.getInstance(this);
		AMapNaviPath path = aMapNavi.getNaviPath();
		if (path != null) {
			routeOverLay.setRouteInfo(path);
			routeOverLay.addToMap();
			// Before the map has loaded, zooming is left to onMapLoaded.
			if (mapLoaded) {
				routeOverLay.zoomToSpan();
			}

			// Divides by 1000 and truncates to one decimal: 12345 becomes 12.345, then 123.45,
			// then 123, then 12.3.
			double distance = (int) (path.getAllLength() / 1000.0 * 10) / 10.0;
			// Adding 59 rounds up: 61 gives 120/60 = 2, while 60 gives 119/60 = 1.
			int time = (path.getAllTime()+59) / 60;// 不足一分钟算一分钟
			int tollCost = path.getTollCost();

			this.distanceText.setText(String.valueOf(distance));
			this.timeText.setText(String.valueOf(time));
			this.costText.setText(String.valueOf(tollCost));

		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {

		case R.id.iv_naviroute_back:
			finish();
			break;
		case R.id.routestartnavi:
			startActivity(new Intent(NaviRouteActivity.this,
					NaviCustomActivity.class));
			break;
		}
	}

	/*
	 * Activity生命周期相关函数
	 */

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 添加进Activity栈
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_navi_route);
		initViews(savedInstanceState);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();

	}

	@Override
	public void onMapLoaded() {
		// Setting the flag makes later showNaviRoute calls zoom at once. The overlay already
		// exists here because onCreate creates it.
		mapLoaded = true;
		if (routeOverLay != null) {
			routeOverLay.zoomToSpan();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
		
		// The route is redrawn on every resume, not only the first time.
		if (orbitMode == 1) {
			drawOrbitRoute();
		}else{
			showNaviRoute();
		}

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		mapView.onSaveInstanceState(outState);
	}
}
