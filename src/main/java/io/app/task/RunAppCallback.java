package io.app.task;

import io.app.common.api.AppCallback;
import io.app.core.common.support.Logger;

class RunAppCallback implements AppCallback {
    final AppManager outer;
    final boolean flag;
    final AppTask task;
    final String appId;
    final String appName;
    RunAppCallback(AppManager outer, boolean flag, AppTask task, String appId, String appName) {
        this.outer = outer;
        this.flag = flag;
        this.task = task;
        this.appId = appId;
        this.appName = appName;
    }
    @Override
    public Object invoke(int what, Object args) {
        // With flag set the app starts from its resources, otherwise from cache.
        boolean result = flag ? task.startApp(appId) : task.startAppFromCache(appId);
        // If the first attempt left the task not running and it still needs resources, a full
        // start is tried once more, but its result is ignored.
        if (!task.running && task.needResource) {
            task.startApp(appId);
        }
        // Only a successful first start puts the task on the stack.
        if (result) {
            outer.taskStack.addTask(appName, task);
        } else {
            Logger.error("appmgr", appName + " run failed!!!");
        }
        return null;
    }
}
