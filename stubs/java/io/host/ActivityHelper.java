// Stands in for the web runtime's core (an engine not in this repository): the activity-side entry point that MyWeb forwards its lifecycle and key events to.
package io.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import io.a.d.a.app.AppType;
import io.app.common.api.SysEventType;
import io.host.common.api.AppStarter;
import io.host.common.api.AppView;
import io.host.common.api.RuntimeDispatcher;

public class ActivityHelper {
    final AppStarter starter;
    final RuntimeDispatcher dispatcher = new RuntimeDispatcher();

    ActivityHelper(AppStarter starter) {
        this.starter = starter;
    }

    public static ActivityHelper create(Activity activity, AppStarter starter) {
        return new ActivityHelper(starter);
    }

    /** Sets the runtime up through the starter, then lets it start its app. */
    public void onCreate(Activity activity, Bundle savedInstanceState, AppType type, Object extras) {
        starter.onInit(dispatcher);
        starter.onStart(dispatcher);
    }

    /** Key, menu and result events: this stand-in has no page-side handlers, so none is consumed. */
    public boolean onActivityEvent(Activity activity, SysEventType event, Object data) {
        return false;
    }

    /** The app views fill the root, so a new orientation needs nothing more here. */
    public void onConfigurationChanged(Activity activity, int orientation) {
    }

    /** The running app keeps its page; this stand-in starts no second app. */
    public void onNewIntent(Activity activity, Intent intent) {
    }

    public void onPause(Activity activity) {
        for (AppView app : dispatcher.getApps()) {
            app.getWebView().onPause();
        }
    }

    public void onResume(Activity activity) {
        for (AppView app : dispatcher.getApps()) {
            app.getWebView().onResume();
        }
    }

    public void onDestroy(Activity activity) {
        for (AppView app : dispatcher.getApps()) {
            app.getWebView().destroy();
        }
        dispatcher.getApps().clear();
    }
}
