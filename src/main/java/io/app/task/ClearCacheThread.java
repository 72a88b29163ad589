/*
 * Background thread that deletes the task's cache directory with FileUtil.delete; an IOException
 * is printed and not passed on.
 */
package io.app.task;

import java.io.IOException;

import io.app.core.common.file.FileUtil;

class ClearCacheThread extends Thread {
    final AppTask task;
    ClearCacheThread(AppTask task) {
        this.task = task;
    }
    @Override
    public void run() {
        try {
            if (false) {
                throw (IOException) null;
            }
            FileUtil.delete(task.getCacheDir());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
};
