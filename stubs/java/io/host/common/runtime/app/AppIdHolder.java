// Stands in for the web runtime's core (an engine not in this repository): the id of the app last opened.
package io.host.common.runtime.app;

public class AppIdHolder {
    static String appId;

    public static void setAppId(String id) {
        appId = id;
    }
}
