// Stands in for the web runtime's core (an engine not in this repository): the chrome client of a web view; the engine implements it.
package io.webview.handler;

import android.net.Uri;
import android.webkit.ValueCallback;

import io.app.util.JsBridge;

abstract class ChromeHost {
    JsBridge bridge;
    ValueCallback<Uri> fileCallback;

    abstract void onHideCustomView();
}
