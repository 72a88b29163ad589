// Stands in for the web runtime's core (an engine not in this repository): the runtime's app manager; the engine implements it.
package io.app.task;

import android.app.Activity;

abstract class AppManager {
    TaskStack taskStack;

    abstract void startApp(Activity activity, String appId, String appName, AppTask task, AppTask startTask, boolean fromResources);
}
