// Stands in for the web runtime's core (an engine not in this repository): the runtime's web view wrapper.
package io.webview.handler;

import android.content.Context;
import android.webkit.WebView;

import java.util.ArrayList;

import io.app.common.api.AppContext;
import io.app.core.api.AppHost;
import io.app.root.DHFrameView;

public class BaseWebView {
    public final ArrayList<Object> _subWeb = new ArrayList<Object>();
    final DHFrameView frame;
    final WebView realWebView;

    protected BaseWebView(Context context, DHFrameView frame) {
        this.frame = frame;
        this.realWebView = new WebView(context);
    }

    public WebView getRealWebView() {
        return realWebView;
    }

    public void addJsInterface(String name, Object bridge) {
        realWebView.addJavascriptInterface(bridge, name);
    }

    public AppHost obtainHost() {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }

    /** The app context that the page bridge talks to. */
    public AppContext getBridgeTarget() {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }

    public AppContext getContext() {
        return getBridgeTarget();
    }

    public void applyLayout(Object layoutState) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }
}
