/*
 * Shows a web page whose address comes from the "url" extra, using a ProgressWebView with
 * JavaScript, file access and pinch zoom turned on. The default zoom is chosen from the screen
 * density. Both the on-screen back control and the hardware back key step back through the page
 * history first. Only when there is no earlier page are all cookies cleared and the activity
 * closed.
 */
package com.torveto.wuyou.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.ZoomDensity;
import android.widget.RelativeLayout;

import com.torveto.wuyou.R;
import com.torveto.wuyou.customWidget.ProgressWebView;
import com.torveto.wuyou.util.AppManager;

public class TreatyActivity extends Activity implements OnClickListener {
	
	private RelativeLayout backLayout;
	private ProgressWebView webView;
	private String url;
	
	@SuppressLint("SetJavaScriptEnabled")
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppManager.getInstance().addActivity(this);
		setContentView(R.layout.activity_treaty);
		// Read before initViews, which loads this address as its last step.
		url = getIntent().getStringExtra("url");
		initViews();
	}
	
	@SuppressLint("SetJavaScriptEnabled")
	@SuppressWarnings("deprecation")
	private void initViews() {
		
		backLayout = (RelativeLayout) findViewById(R.id.backRelativeLayout);
		backLayout.setOnClickListener(this);
		webView = (ProgressWebView) findViewById(R.id.wv_webview);
		WebSettings webSettings = webView.getSettings();
		// The page is shown zoomed out to its full width (wide viewport with overview mode), and
		// pinch zoom works without on-screen zoom buttons.
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setDisplayZoomControls(false);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		webSettings.setLoadWithOverviewMode(true);
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int mDensity = dm.densityDpi;
		// High, extra-high and TV densities get FAR, low gets CLOSE, and medium gets MEDIUM.
		if (mDensity == DisplayMetrics.DENSITY_HIGH) {
			webSettings.setDefaultZoom(ZoomDensity.FAR);
		} else if (mDensity == DisplayMetrics.DENSITY_MEDIUM) {
			webSettings.setDefaultZoom(ZoomDensity.MEDIUM);
		} else if (mDensity == DisplayMetrics.DENSITY_LOW) {
			webSettings.setDefaultZoom(ZoomDensity.CLOSE);
		} else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
			webSettings.setDefaultZoom(ZoomDensity.FAR);
		} else if (mDensity == DisplayMetrics.DENSITY_TV) {
			webSettings.setDefaultZoom(ZoomDensity.FAR);
		} else {
			// Any density not listed, such as 480 dpi, falls back to MEDIUM.
			webSettings.setDefaultZoom(ZoomDensity.MEDIUM);
		}
		webSettings.setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);
		// TreatyWebViewClient takes this activity, so page loads are handled by that client rather
		// than the default one.
		webView.setWebViewClient(new TreatyWebViewClient(this));
		webView.loadUrl(url);
	}
	
	public void clearCookies() {
		// On older Android versions CookieSyncManager had to exist before CookieManager was used.
		// removeAllCookie clears every WebView cookie in the app, not only those for this page.
		CookieSyncManager.createInstance(this);
		CookieManager.getInstance().removeAllCookie();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.backRelativeLayout:
				// Steps back through the web history while there is any, and leaves the screen
				// only from the first page.
				if (!webView.canGoBack()) {
					clearCookies();
					finish();
				} else {
					webView.goBack();
				}
				break;
		}
	}
	
	// 按返回键,返回网页而不是退出
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// With no history, cookies are cleared and the activity finishes; false is returned so
			// the key event is not marked as handled.
			if (!webView.canGoBack()) {
				clearCookies();
				finish();
				return false;
			} else {
				// 返回网页的上一个页面
				webView.goBack();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
}
