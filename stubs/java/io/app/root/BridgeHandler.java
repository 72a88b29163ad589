// Stands in for the web runtime's core (an engine not in this repository): what the page bridge of a DHWebView reaches.
package io.app.root;

import io.app.common.api.AppContext;

public class BridgeHandler {
    final DHWebView webView;

    BridgeHandler(DHWebView webView) {
        this.webView = webView;
    }

    public AppContext getContext() {
        return webView.getBridgeTarget();
    }
}
