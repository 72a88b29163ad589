// Stands in for the web runtime's core (an engine not in this repository): the page client of a web view; the engine implements it.
package io.webview.handler;

import android.app.Activity;
import android.os.Handler;
import android.webkit.WebView;

import io.app.util.JsBridge;

abstract class PageClient {
    Page webView;

    abstract void setBackEnabled(boolean enabled);

    abstract void callApiBridge(WebView view, String script, String name, String[] names, String callbackId, String[] extras);

    abstract static class Page {
        JsBridge jsBridge;
        Handler handler;

        abstract Activity getActivity();

        abstract void retry(String url);

        abstract void evaluate(String script);
    }
}
