/*
 * A web view tied to one frame view. The constructor stores itself and its underlying web view on
 * the frame and exposes a JsBridge named "_bridge". Bridge calls are aimed at the host's app
 * context.
 */
package io.app.root;

import android.content.Context;
import io.app.common.api.AppContext;
import io.app.core.api.AppHost;
import io.app.core.common.support.Logger;
import io.webview.handler.BaseWebView;
import io.app.util.JsBridge;

class DHWebView extends BaseWebView {

    float ratio = -1;

    protected DHWebView(Context context, AppHost host, DHFrameView frameView) {
        super(context, frameView);
        Logger.debug("dhwebview","DHWebview0");
        frameView._web = this;
        frameView._realWeb = getRealWebView();

        addJsInterface("_bridge", new JsBridge(new BridgeHandler(this)));
        Logger.debug("dhwebview","DHWebview hashcode="+frameView.hashCode());
    }

    @Override
    public AppContext getBridgeTarget() {

        return obtainHost().getAppContext();

    }

}
