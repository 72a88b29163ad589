package com.torveto.wuyou.activity;

import android.view.View;

import io.a.d.a.app.AppLauncher;
import io.host.common.api.AppLoadListener;
import io.host.common.api.AppView;

class WebCallback extends java.lang.Object implements AppLoadListener {
    final WebViewController host;

    WebCallback(WebViewController host) {
        this.host = host;
    }

    @Override
    public Object invoke(int msgType, Object data) {
        switch (msgType) {
            // For -1 the handle arrives in data, not from host.webHandle, and its view is hidden
            // before being passed to AppLauncher.attachApp with the root view.
            case -1: {
                ((AppView) data).getHost().getView().setVisibility(View.INVISIBLE);
                AppLauncher.attachApp(this.host.rootView, (AppView) data);
                return null;
            }
            // Case 1 reads host.webHandle, so it assumes onStart(dispatcher) has already stored it;
            // falling out of the switch returns null as well.
            case 1: {
                this.host.webHandle.getHost().getView().setVisibility(View.VISIBLE);
            }

        }
        return null;
    }
}
