/*
 * Abstract image-loading listener base that carries an AppManager, an Intent, the Activity, and
 * the app id and name. Subclass callbacks have these values at hand when the image loader reports.
 */
package io.app.task;

import android.app.Activity;
import android.content.Intent;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

abstract class IntentImageListener implements ImageLoadingListener {
    final AppManager appManager;
    final Intent intent;
    final Activity activity;
    final String appId;
    final String appName;
    IntentImageListener(AppManager appManager, Intent intent, Activity activity, String appId, String appName) {
        this.appManager = appManager;
        this.intent = intent;
        this.activity = activity;
        this.appId = appId;
        this.appName = appName;
    }
}
