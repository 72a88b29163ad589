/*
 * WebView client for the peccancy query page that turns JavaScript on whenever a page finishes
 * loading; the WebView otherwise handles links itself.
 */
package com.torveto.wuyou.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class QueryPeccancyWebViewClient extends WebViewClient
{

    final QueryPeccancyActivity queryPeccancyActivity;

    QueryPeccancyWebViewClient(QueryPeccancyActivity querypeccancyactivity)
    {
        super();
        queryPeccancyActivity = querypeccancyactivity;

    }

    public void onPageFinished(WebView webview, String url)
    {
        // The setting is applied after each load, so it governs the loads that follow.
        webview.getSettings().setJavaScriptEnabled(true);
        super.onPageFinished(webview, url);
    }


    public boolean shouldOverrideUrlLoading(WebView webview, String url)
    {
        return super.shouldOverrideUrlLoading(webview, url);
    }
}
