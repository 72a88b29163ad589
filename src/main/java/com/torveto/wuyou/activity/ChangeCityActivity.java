/*
 * Lets the user view and change the current city. It shows the city stored in AppPreferences and
 * lists a fixed set of hot cities and provinces. It also runs a one-shot, high-accuracy AMap
 * location request on create and again each time the location text is tapped. The location
 * callback posts the result to the handler as what=1, and the handler writes the city into the
 * location text and saves it as the current city. onDestroy destroys the location client and drops
 * both the client and its option.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;
import com.torveto.wuyou.R;
import com.torveto.wuyou.adapter.NearbyAdapter;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 改变城市
 */
public class ChangeCityActivity extends Activity implements View.OnClickListener,
		AMapLocationListener {

	/**
	 * RelativeLayout 组件
	 */
	private RelativeLayout backLayout;
	/**
	 * TextView 组件
	 */
	TextView locationText, nowCityText;
	/**
	 * Button 组件
	 */
	private Button searchButton;
	/**
	 * ListView 组件
	 */
	private ListView hotCityList, allCityList;
	/**
	 * NearbyAdapter 适配器
	 */
	private NearbyAdapter hotCityAdapter, allCityAdapter;
	/**
	 * AppPreferences 助手
	 */
	AppPreferences cityHelper;
	/**
	 * 热门城市数据
	 */
	private String[] hotCities = { 
			"北京市", "上海市", 
			"天津市", "深圳市",
			"杭州市" };
	/**
	 * 全部城市数据
	 */
	private String[] provinces = { "河北省", "河南省", "安徽省", "福建省", "甘肃省" };
	/**
	 * 热门城市列表
	 */
	private List<String> hotCityData = new ArrayList<String>();
	/**
	 * 全部城市列表
	 */
	private List<String> allCityData = new ArrayList<String>();
	
	/**
     * 定位客户端及定位参数
     */
	public AMapLocationClient locationClient = null;
	private AMapLocationClientOption locationOption = null;

	/**
	 * Created during construction on the main thread, so its messages run there; what=1 carries an
	 * AMapLocation in obj, and every other code falls through to the default case.
	 */
	Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				String city = ((AMapLocation)msg.obj).getCity();
				// A null or empty city leaves both the shown text and the saved city unchanged.
				if(city!=null&&!city.equals("")){
					locationText.setText(city);
					cityHelper.setCurrentCity(city);
				}
				break;
			default:
				break;
			}
			
		}
	};
	/**
	 * 初始化视图
	 */
	private void initViews() {
		cityHelper = new AppPreferences(this);
		
		locationClient = new AMapLocationClient(getApplicationContext());
		locationOption = new AMapLocationClientOption();
		locationOption.setLocationMode(AMapLocationMode.Hight_Accuracy);
		locationClient.setLocationListener(this);
		// With once-location set, each startLocation call yields a single fix instead of
		// continuous updates.
		locationOption.setOnceLocation(true);
		
		backLayout = (RelativeLayout) findViewById(R.id.backRelativeLayout);

		locationText = (TextView) findViewById(R.id.tv_change_city_location);
		locationText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
		locationText.setOnClickListener(this);

		nowCityText = (TextView) findViewById(R.id.tv_change_city_nowcity_one);
		// Shows the stored city only once, at setup; a later fix updates locationText, not this
		// view.
		nowCityText.setText(cityHelper.getCurrentCity());

		searchButton = (Button) findViewById(R.id.btn_change_city_search);
		
		hotCityList = (ListView) findViewById(R.id.lv_change_city_hotcity_one);
		allCityList = (ListView) findViewById(R.id.lv_change_city_allcity_one);

		// The arrays are copied into lists, and each list backs its own NearbyAdapter.
		Collections.addAll(hotCityData, hotCities);
		Collections.addAll(allCityData, provinces);
		
		hotCityAdapter = new NearbyAdapter(this, hotCityData);
		hotCityList.setAdapter(hotCityAdapter);

		allCityAdapter = new NearbyAdapter(this, allCityData);
		allCityList.setAdapter(allCityAdapter);

	}
	/**
	 * 开始定位
	 */
	private void startLocating(){
		// The address flag is set before setLocationOption passes the option to the client;
		// needAddress asks AMap to fill address fields such as the city that handleMessage reads.
		enableAddressOption();
		locationClient.setLocationOption(locationOption);
		locationClient.startLocation();
		handler.sendEmptyMessage(0);
	}
	/**
	 * 启用地址选项
	 */
	private void enableAddressOption(){
		locationOption.setNeedAddress(true);
	}
	/**
	 * 点击事件处理
	 * 
	 * @param v
	 */
	public void clickView(View v) {
		switch (v.getId()) {
		case R.id.backRelativeLayout:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * 按钮监听事件
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_change_city_location:
			startLocating();
			break;
		default:
			break;
		}
	}

	/**
	 * onCreate 方法
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		AppManager.getInstance().addActivity(this);

		setContentView(R.layout.activity_change_city);

		initViews();
		
		startLocating();
	}
	/**
	 * onDestroy 方法
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the AMap client; both references are cleared so the released client is not used
		// again.
		if (null != locationClient) {
			locationClient.onDestroy();
			locationClient = null;
			locationOption = null;
			}
	}

	@Override
	public void onLocationChanged(AMapLocation location) {
		// Null fixes are dropped, and any other fix is handed to the handler instead of the views
		// being updated here.
		if(null != location){
			Message msg = handler.obtainMessage();
			msg.obj = location;
			msg.what = 1;
			handler.sendMessage(msg);
		}
		
	}
}
