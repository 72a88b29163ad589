/*
 * Runnable that deletes the wap2app_temp/ folder under RuntimeState.basePath; an IOException is
 * only printed, so the thread that runs it carries on normally.
 */
package io.app.task;

import java.io.IOException;

import io.app.core.common.file.FileUtil;
import io.app.util.RuntimeState;

class ClearTempRunnable implements Runnable {
    final AppTask task;
    ClearTempRunnable(AppTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            if (false) {
                throw (IOException) null;
            }
            FileUtil.delete(RuntimeState.basePath + "wap2app_temp/");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
