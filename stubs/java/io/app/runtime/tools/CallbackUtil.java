// Stands in for the web runtime's core (an engine not in this repository): results sent back to a page.
package io.app.runtime.tools;

import io.webview.handler.BaseWebView;

public class CallbackUtil {
    /** The engine's value is not known; only sendResult, which this stand-in lacks, reads it. */
    public static final int STATUS_ERROR = -1;

    public static void sendResult(BaseWebView web, String callbackId, String json, int status, boolean isJson, boolean keep) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }
}
