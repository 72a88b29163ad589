// Stands in for the web runtime's core (an engine not in this repository): one app prepared for start.
package io.host.common.api;

import android.app.Activity;

import java.io.File;
import java.util.HashMap;

public class AppInstance {
    final String appId;
    final String htmlPath;
    final boolean inAssets;
    final HashMap<String, String> attributes = new HashMap<String, String>();
    AppLoadListener loadListener;
    String basePath;
    String startUrl;
    Activity activity;

    AppInstance(String appId, String htmlPath, boolean inAssets) {
        this.appId = appId;
        this.htmlPath = htmlPath;
        this.inAssets = inAssets;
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

    /** A page with a scheme (asset pages included) loads as given; a bare path lies under the base path. */
    public void prepare() {
        startUrl = inAssets || htmlPath.contains("://") ? htmlPath : "file://" + new File(basePath, htmlPath).getPath();
    }

    public void attachActivity(Activity activity) {
        this.activity = activity;
    }
}
