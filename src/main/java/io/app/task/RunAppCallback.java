/*
 * AppCallback that starts an app when invoked and ignores its what and args. It starts the app
 * from resources or from the cache according to fromResources. If the task is then not running but
 * still needs resources, it starts the app again from resources. The task goes onto the TaskStack
 * under appName only when the first start succeeded; a failure is logged.
 */
package io.app.task;

import io.app.common.api.AppCallback;
import io.app.core.common.support.Logger;

class RunAppCallback implements AppCallback {
    final AppManager appManager;
    final boolean fromResources;
    final AppTask task;
    final String appId;
    final String appName;
    RunAppCallback(AppManager appManager, boolean fromResources, AppTask task, String appId, String appName) {
        this.appManager = appManager;
        this.fromResources = fromResources;
        this.task = task;
        this.appId = appId;
        this.appName = appName;
    }
    @Override
    public Object invoke(int what, Object args) {
        // With fromResources set the app starts from its resources, otherwise from cache.
        boolean result = fromResources ? task.startApp(appId) : task.startAppFromCache(appId);
        if (!task.running && task.needResource) {
            task.startApp(appId);
        }
        if (result) {
            appManager.taskStack.addTask(appName, task);
        } else {
            Logger.error("appmgr", appName + " run failed!!!");
        }
        return null;
    }
}
