/*
 * Names three app kinds as constants: WEBVIEW, WEBAPP and RUNTIME.
 */
package io.a.d.a.app;

public enum AppType {
    WEBVIEW,
    WEBAPP,
    RUNTIME
}
