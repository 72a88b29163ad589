/*
 * Handles navigation in the radio station WebView. tel: links open the dialer, and links
 * containing liuyang send the user to LoginActivity and close this screen. Other links get the
 * default handling, and JavaScript is turned on after each page load.
 */
package com.torveto.wuyou.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class RadioStationWebViewClient extends WebViewClient {
    final RadioStationActivity radioStationActivity;

    RadioStationWebViewClient(RadioStationActivity radioStationActivity) {
        super();
        this.radioStationActivity = radioStationActivity;

    }

    public void onPageFinished(WebView webview, String url) {
        webview.getSettings().setJavaScriptEnabled(true);
        super.onPageFinished(webview, url);
    }


    public boolean shouldOverrideUrlLoading(WebView webView, String url) {

        boolean flag;
        flag = url.startsWith("tel:");
        if (flag) {
            // The number is what follows "tel:".
            String num = url.substring(url.indexOf("tel:") + 4);
            // The URL starts with tel:, so indexOf gives 0 and num is everything after the prefix:
            // "tel:12345" yields "12345", which is rebuilt into the same URI.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + num));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            radioStationActivity.startActivity(intent);
        }
        else
        {
            flag = url.contains("liuyang");
            if (flag) {
                Intent intent = new Intent(radioStationActivity.getApplicationContext(), LoginActivity.class);
                radioStationActivity.startActivity(intent);
                radioStationActivity.finish();
            }
        else
            flag=super.shouldOverrideUrlLoading(webView, url);
        }
        // true is returned in the dialer and login cases, so the WebView does not load those URLs
        // itself.
        return flag;
    }
}
