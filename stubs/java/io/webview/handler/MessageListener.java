// Stands in for the web runtime's core (an engine not in this repository): a bridge message listener.
package io.webview.handler;

import org.json.JSONArray;

interface MessageListener {
    String onMessage(JSONArray message);
}
