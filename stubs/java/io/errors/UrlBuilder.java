// Stands in for the web runtime's core (an engine not in this repository): the query strings of report URLs.
package io.errors;

import android.app.Activity;

public class UrlBuilder {
    public static String buildUrl(Activity activity, String appId, String appKey, String channel) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }

    public static String buildQuery(Activity activity, String appId, String launchArgs, String from) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }

    public static String getRomVersion() {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }
}
