/*
 * Shows a traffic-violation query site inside an in-app WebView with a progress bar. initWebView
 * sets up zoom, JavaScript and layout, picks the default zoom from the screen density, installs a
 * custom WebViewClient and loads a fixed home page. Both the system back key and the on-screen
 * back area first step back through the page history. Once there is no history left, they clear
 * all WebView cookies and close the screen.
 */
package com.torveto.wuyou.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.widget.RelativeLayout;

import com.torveto.wuyou.R;
import com.torveto.wuyou.customWidget.ProgressWebView;

/**
 * 查询违章界面
 * 
 */
public class QueryPeccancyActivity extends Activity implements View.OnClickListener {

	/**
	 * Loaded once in initWebView; all later navigation happens inside this view.
	 */
	private ProgressWebView webView;

	private String homeUrl = "http://m.hbgajg.com/";

	private RelativeLayout backLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_query_peccancy);
		initWebView();
	}

	private void initWebView() {
		backLayout = (RelativeLayout) findViewById(R.id.backRelativeLayout);
		backLayout.setOnClickListener(this);
		webView = (ProgressWebView) findViewById(R.id.wv_webview);
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptCanOpenWindowsAutomatically(true);
		settings.setUseWideViewPort(true);
		settings.setDisplayZoomControls(false);
		settings.setJavaScriptEnabled(true);// 开启JavaScript支持
		settings.setAllowFileAccess(true);
		settings.setBuiltInZoomControls(true);// 设置显示缩放按钮
		settings.setSupportZoom(true);// 支持缩放
		settings.setLoadWithOverviewMode(true);// 手机屏幕自适应
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int mDensity = metrics.densityDpi;
		// Default zoom follows density: high, extra-high and TV use FAR; medium and any unlisted
		// density use MEDIUM; low uses CLOSE. For example, an extra-extra-high screen reaches the
		// final branch and gets MEDIUM.
		if (mDensity == DisplayMetrics.DENSITY_HIGH) {
			settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		} else if (mDensity == DisplayMetrics.DENSITY_MEDIUM) {
			settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		} else if (mDensity == DisplayMetrics.DENSITY_LOW) {
			settings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
		} else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
			settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		} else if (mDensity == DisplayMetrics.DENSITY_TV) {
			settings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		} else {
			settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		}
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webView.setWebViewClient(new QueryPeccancyWebViewClient(QueryPeccancyActivity.this));
		webView.loadUrl(homeUrl);
	}

	/**
	 * 系统方法，按下系统按钮触发
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is handled here; every other key goes to the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			} else {
				// Cookies are cleared before finishing, so a later visit starts without the
				// earlier cookies.
				clearCookies();
				finish();
				return false;
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backRelativeLayout:
			// Follows the same rule as the back key: go back in history while possible, otherwise
			// clear cookies and close.
			if (!webView.canGoBack()) {
				clearCookies();
				finish();
			} else

				webView.goBack();
			break;
		default:
			break;
		}
	}

	/****
	 * 清除WebView的Cookies
	 */
	public void clearCookies() {
		// The sync manager is created first, as older WebView versions require, before all cookies
		// are removed.
		CookieSyncManager.createInstance(QueryPeccancyActivity.this);
		CookieManager.getInstance().removeAllCookie();
	}
}
