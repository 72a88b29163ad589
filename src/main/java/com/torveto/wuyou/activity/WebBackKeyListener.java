package com.torveto.wuyou.activity;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * 用户点击返回键时触发
 */
class WebBackKeyListener implements View.OnKeyListener {

    final WebViewController host;

    final WebView webView;

    WebBackKeyListener(WebViewController host, WebView webView) {
        this.host = host;
        this.webView = webView;
    }

    @Override

    public boolean onKey(View v, int keyCode, KeyEvent event) {

        boolean isCanHandlerBack = false;
        // One press of the back key brings a down and an up event, and only the down acts.
        // Returning true only when the page history can go back consumes the event;
        // otherwise the WebView is destroyed and the event still propagates.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (webView.canGoBack()) {
                Log.v("ly", "@@@@@@@@@@@@@@KEYCODE_BACK@@@@@canGoBack@@@@@@@@@");
                webView.goBack();
                isCanHandlerBack = true;
            } else {
                Log.v("ly", "@@@@@@@@@@@@@@KEYCODE_BACK@@@@@nocanGoBack@@@@@@@@@");
                // After destroy this WebView must not be used again, yet this listener stays
                // attached.
                webView.destroy();
            }

        }// end if
        return isCanHandlerBack;
    }// end onKey


}
