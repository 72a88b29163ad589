// Stands in for the web runtime's core (an engine not in this repository): the handle of a started app.
package io.host.common.api;

import android.view.ViewGroup;
import android.webkit.WebView;

public class AppView {
    final AppFrame host;
    ViewGroup rootView;

    AppView(AppFrame host) {
        this.host = host;
    }

    public AppFrame getHost() {
        return host;
    }

    public WebView getWebView() {
        return host.webView;
    }

    /** The root the host lays the app out in; called again on every layout pass. */
    public void updateRootView(ViewGroup rootView) {
        this.rootView = rootView;
    }
}
