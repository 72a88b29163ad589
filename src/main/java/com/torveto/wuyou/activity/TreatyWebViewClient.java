/*
 * WebView client for the treaty page that turns JavaScript on after each page load and stops every
 * link navigation, only logging the requested URL.
 */
package com.torveto.wuyou.activity;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class TreatyWebViewClient extends WebViewClient
{

    final TreatyActivity treatyActivity;

    TreatyWebViewClient(TreatyActivity treatyactivity)
    {
        super();
        treatyActivity = treatyactivity;

    }

    public void onPageFinished(WebView webview, String url)
    {
        webview.getSettings().setJavaScriptEnabled(true);
        super.onPageFinished(webview, url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Log.v("ly","@@@@@@@@@@@@@@@url@@@@@@@@@@@@"+url);
        // Returning true means the WebView never loads the tapped URL itself.
        return true;
    }

}
