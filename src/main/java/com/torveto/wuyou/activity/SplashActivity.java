/*
 * Launch screen that starts several network requests at once and then runs SplashStartRunnable
 * after 2000 ms. The slogan, weather and region requests begin right away. The region result feeds
 * a traffic request. Results are written to static fields (NaviConstants.slogan,
 * PersonalActivity.weather, PersonalActivity.traffic) for other screens to read, and they may
 * arrive after the timer has already fired.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.torveto.wuyou.R;
import com.torveto.wuyou.listener.SloganCallback;
import com.torveto.wuyou.listener.RegionLookupCallback;
import com.torveto.wuyou.listener.TrafficMdlCallback;
import com.torveto.wuyou.listener.WeatherCallback;
import com.torveto.wuyou.model.TrafficMdl;
import com.torveto.wuyou.model.WeatherMdl;
import com.torveto.wuyou.api.ScrollFetcher;
import com.torveto.wuyou.api.TrafficApi;
import com.torveto.wuyou.api.TrafficPresenter;
import com.torveto.wuyou.api.WeatherApi;
import com.torveto.wuyou.util.AppManager;
import com.torveto.wuyou.util.AppPreferences;
import com.torveto.wuyou.util.NaviConstants;
import com.torveto.wuyou.util.ToastUtils;

/**
 * 启动页
 */
public class SplashActivity extends Activity implements SloganCallback,
		TrafficMdlCallback, WeatherCallback, RegionLookupCallback {
	
	private AppPreferences userSession;
	private WeatherApi weatherPresenter;
	private TrafficApi trafficPresenter;
	private ScrollFetcher scrollPresenter;
	private String cityName;
	private TrafficPresenter regionPresenter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		// The status bar is made translucent so the splash layout can draw behind it.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
				WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		setContentView(R.layout.activity_splash);
		userSession = new AppPreferences(this);
		// Each API object reports to this activity, so its callback must be set before the
		// matching request is made.
		weatherPresenter = new WeatherApi(this);
		weatherPresenter.callback = this;
		regionPresenter = new TrafficPresenter(this);
		regionPresenter.callback = this;
		trafficPresenter = new TrafficApi(this);
		trafficPresenter.callback = this;
		scrollPresenter = new ScrollFetcher(this);
		scrollPresenter.callback = this;
		scrollPresenter.fetchScroll();
		cityName = userSession.getCurrentCity();
		// Both an empty value and the literal text "null" fall back to 保定市.
		if (cityName.equals("null") || cityName.equals("")) {
			cityName = "保定市";
		}
		// The city name is cut before its first 市; a stored name without 市 is taken whole.
		int end = cityName.indexOf("市");
		// For example, 保定市 gives 保定, which is then used for both the weather and the region
		// requests.
		String city = end < 0 ? cityName : cityName.substring(0, end);
		weatherPresenter.requestWeather(city);
		regionPresenter.lookupRegion(city);
		// The delay is not tied to any request finishing; the runnable runs after 2000 ms whether
		// or not the results have arrived.
		new Handler().postDelayed(new SplashStartRunnable(this), 2000);
	}
	
	/**
	 * Required by one of the callback interfaces; it does nothing here.
	 */
	@Override
	public void onFinished() {
	}
	
	@Override
	public void onRegionFailure() {
		ToastUtils.show(this, "网络连接超时");
	}
	
	@Override
	public void onRegionFound(int regionId) {
		// The region id from the first request is the input to the second traffic request.
		trafficPresenter.requestTraffic(regionId);
	}
	
	@Override
	public void onTrafficLoaded(TrafficMdl traffic) {
		// Stored statically so PersonalActivity can read it later without making its own request.
		PersonalActivity.traffic = traffic;
	}
	
	@Override
	public void onTrafficFailed() {
		ToastUtils.show(this, "网络连接超时");
	}
	
	@Override
	public void onError() {
		ToastUtils.show(this, "网络连接超时");
	}
	
	@Override
	public void onWeatherLoaded(WeatherMdl weatherMdl) {
		PersonalActivity.weather = weatherMdl;
	}
	
	@Override
	public void onSuccess(String slogan) {
		// Kept in a shared static field for later screens.
		NaviConstants.slogan = slogan;
	}
	
}
