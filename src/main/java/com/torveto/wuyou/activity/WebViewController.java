package com.torveto.wuyou.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import io.a.d.a.app.a_2;

/**
 * H5拉起界面控制组件
 */
class WebViewController implements io.a.c.a.o {

    io.a.c.a.aj webHandle = null;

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
        // a(dispatcher).
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new WebLayoutListener(this));
    }

    @Override
    public void a(io.a.c.a.n dispatcher) {

        String appId = "TestAppid";
        String url = MyWeb.currentUrl;
        // The page loaded is whatever MyWeb.currentUrl holds when the dispatcher calls in, so it
        // must be set before this runs.
        webHandle = a_2.a(activity, url, appId, new WebCallback(this));

        WebView webView = webHandle.k();
        // The key listener needs the WebView from the handle, so it can only be attached after
        // a_2.a has returned one.
        webView.setOnKeyListener(new WebBackKeyListener(this, webView));
    }


    @Override
    public boolean a() {
        return false;
    }


    @Override
    public void b(io.a.c.a.n dispatcher) {
    	try 
    	{
    	    // Any exception from these two calls is printed and swallowed, so teardown never
    	    // throws out of b.
    	    a_2.a(dispatcher);	
    		a_2.a();
    	}
    	catch(Exception e)
    	{
    		e.printStackTrace();
    	}
    	

    }


}
