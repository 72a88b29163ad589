/*
 * Background thread that copies an app's resources from task.resourcePath to a path built from
 * basePath, appId, PathConstants.sApk and resourceSuffix. It logs the time taken, sets copyStatus
 * to 0 and hands the new path to task.onCopied. It then notifies any copyListener and posts
 * CopyCompleteCallback to TaskRunner, which invokes the AppCallback with code 0.
 */
package io.app.task;

import io.app.common.api.AppCallback;
import io.app.core.common.file.FileUtil;
import io.app.core.common.support.Logger;
import io.app.core.common.support.PathConstants;
import io.app.core.common.support.TaskRunner;
import io.app.util.RuntimeState;

class CopyResourceThread extends Thread {
    final AppTask task;
    final AppCallback callback;
    CopyResourceThread(AppTask task, AppCallback callback) {
        this.task = task;
        this.callback = callback;
    }
    @Override
    public void run() {
        String newPath = RuntimeState.basePath + task.appId + PathConstants.sApk
                + RuntimeState.resourceSuffix;
        long copyResourceBeginTime = System.currentTimeMillis();
        Logger.info(AppTask.LOG_TAG, task.appId + " copy resoure begin!!!");
        // The target is cleared first so that stale files from an earlier copy do not remain next
        // to the new ones.
        FileUtil.deletePath(newPath);
        FileUtil.copy(task.resourcePath, newPath);

        long copyResourceEndTime = System.currentTimeMillis();
        Logger.info(AppTask.LOG_TAG, task.appId + " copy resoure end!!! useTime="
                + (copyResourceEndTime - copyResourceBeginTime));

        task.copyStatus = 0;
        task.onCopied(newPath);
        if (null != task.copyListener) { 
            task.copyListener.onCopyFinished();
        }

        TaskRunner.execute(new CopyCompleteCallback(this), null);
    }
}
