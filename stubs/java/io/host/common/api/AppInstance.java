// Stands in for the web runtime's core (an engine not in this repository): one app prepared for start.
package io.host.common.api;

import android.app.Activity;

import java.util.HashMap;

public class AppInstance {
    final String appId;
    final String htmlPath;
    final HashMap<String, String> attributes = new HashMap<String, String>();
    AppLoadListener loadListener;
    String basePath;
    String startUrl;
    Activity activity;

    AppInstance(String appId, String htmlPath) {
        this.appId = appId;
        this.htmlPath = htmlPath;
    }

    public void setLoadListener(AppLoadListener listener) {
        this.loadListener = listener;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name, value);
    }

    /** The page to load first. */
    public void prepare() {
        startUrl = htmlPath;
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
    }
}
