// Stands in for the web runtime's core (an engine not in this repository): the frame an app view is shown in.
package io.host.common.api;

import android.view.View;
import android.webkit.WebView;

public class AppFrame {
    final AppInstance instance;
    final WebView webView;

    AppFrame(AppInstance instance, WebView webView) {
        this.instance = instance;
        this.webView = webView;
    }

    public View getView() {
        return webView;
    }

    public AppInstance getAppInstance() {
        return instance;
    }
}
