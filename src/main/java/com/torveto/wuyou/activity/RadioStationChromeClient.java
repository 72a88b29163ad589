/*
 * Routes WebView file-chooser requests to RadioStationActivity. Each entry point stores its
 * callback, records in resultMode which kind it was, and opens the activity's picker dialog. The
 * dialog's answer later goes back through the stored callback.
 */
package com.torveto.wuyou.activity;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class RadioStationChromeClient extends WebChromeClient {

    final RadioStationActivity radioStationActivity;

    RadioStationChromeClient(RadioStationActivity  radioStationActivity) {
        super();
        this.radioStationActivity = radioStationActivity;
    }


    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Mode 4 marks the array callback held in filePathCallback, and modes 1 to 3 mark the
        // single-value uploadCallback; RadioStationFileChooserCancelListener uses this to decide
        // which one to answer.
        radioStationActivity. filePathCallback = filePathCallback;
        radioStationActivity.resultMode=4;
        radioStationActivity.  showPickDialog();
        // Returning true tells the WebView that the app will answer filePathCallback itself.
        return true;
    }

    public void openFileChooser(ValueCallback uploadMsg) {
        radioStationActivity.uploadCallback = uploadMsg;
        radioStationActivity.resultMode=1;
        radioStationActivity.  showPickDialog();
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        radioStationActivity.uploadCallback = uploadMsg;
        radioStationActivity.resultMode=2;
        radioStationActivity.  showPickDialog();
    }

    public void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        radioStationActivity.uploadCallback = uploadMsg;
        radioStationActivity.resultMode=3;
        radioStationActivity.  showPickDialog();
    }



}
