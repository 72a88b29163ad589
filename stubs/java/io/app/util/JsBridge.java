// Stands in for the web runtime's core (an engine not in this repository): the bridge between a page's script and the runtime.
package io.app.util;

import org.json.JSONArray;

import io.app.common.api.AppContext;
import io.app.root.BridgeHandler;

public class JsBridge {
    final BridgeHandler handler;

    public JsBridge(BridgeHandler handler) {
        this.handler = handler;
    }

    public AppContext getContext() {
        return handler.getContext();
    }

    public void send(String message, Object bridge) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }

    public String call(String method, String origin, JSONArray params, boolean persist) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }
}
