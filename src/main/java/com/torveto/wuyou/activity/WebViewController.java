package com.torveto.wuyou.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import io.a.d.a.app.AppLauncher;
import io.host.common.api.AppStarter;
import io.host.common.api.AppView;
import io.host.common.api.Dispatcher;

/**
 * H5拉起界面控制组件
 */
class WebViewController implements AppStarter {

    AppView webHandle = null;

    LinearLayout container = null;

    ProgressDialog progressDialog = null;

    Activity activity = null;

    /**
     * 宿主容器
     */
    ViewGroup rootView = null;

    public WebViewController(Activity host, final ViewGroup rootView) {
        this.activity = host;
        this.rootView = rootView;

        container = new LinearLayout(activity);
        rootView.setBackgroundColor(Color.WHITE);

        // This listener fires on every layout pass; it does nothing until webHandle is assigned in
        // onStart(dispatcher).
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new WebLayoutListener(this));
    }

    @Override
    public void onStart(Dispatcher dispatcher) {

        String appId = "TestAppid";
        String url = MyWeb.currentUrl;
        // The page loaded is whatever MyWeb.currentUrl holds when the dispatcher calls in, so it
        // must be set before this runs.
        webHandle = AppLauncher.startApp(activity, url, appId, new WebCallback(this));

        WebView webView = webHandle.getWebView();
        // The key listener needs the WebView from the handle, so it can only be attached after
        // AppLauncher.startApp has returned one.
        webView.setOnKeyListener(new WebBackKeyListener(this, webView));
    }


    @Override
    public boolean hasSplash() {
        return false;
    }


    @Override
    public void onInit(Dispatcher dispatcher) {
    	try 
    	{
    	    // Sets the runtime up: installs the dispatcher that every AppLauncher call goes
    	    // through, then initialises its features. Any exception is printed and swallowed.
    	    AppLauncher.setDispatcher(dispatcher);	
    		AppLauncher.initFeatures();
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    	

    }


}
