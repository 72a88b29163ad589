package com.torveto.wuyou.activity;

import android.view.View;

import io.a.d.a.app.a_2;

class WebCallback extends java.lang.Object implements io.a.c.a.ak {
    final WebViewController host;

    WebCallback(WebViewController host) {
        this.host = host;
    }

    @Override
    public Object a(int msgType, Object data) {
        switch (msgType) {
            // For -1 the handle arrives in data, not from host.webHandle, and its view is hidden
            // before being passed to a_2.a with the root view.
            case -1: {
                ((io.a.c.a.aj) data).h().e_().setVisibility(View.INVISIBLE);
                a_2.a(this.host.rootView, (io.a.c.a.aj) data);
                return null;
            }
            // Case 1 reads host.webHandle, so it assumes a(dispatcher) has already stored it;
            // falling out of the switch returns null as well.
            case 1: {
                this.host.webHandle.h().e_().setVisibility(View.VISIBLE);
            }

        }
        return null;
    }
}
