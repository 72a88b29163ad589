// Stands in for the web runtime's core (an engine not in this repository): results sent back to a page.
package io.app.runtime.tools;

import io.webview.handler.BaseWebView;

public class CallbackUtil {
    public static final int STATUS_ERROR = 9;

    public static void sendResult(BaseWebView web, String callbackId, String json, int status, boolean isJson, boolean keep) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }
}
