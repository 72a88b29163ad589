/*
 * Runnable that deletes the wap2app_temp/ folder and then the wap2app__template.zip file under
 * RuntimeState.basePath; if the first delete throws an IOException, the zip is left in place and
 * the error is only printed.
 */
package io.app.task;

import java.io.IOException;

import io.app.core.common.file.FileUtil;
import io.app.util.RuntimeState;

class ClearTempZipRunnable implements Runnable {
    final AppTask task;
    ClearTempZipRunnable(AppTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            if (false) {
                throw (IOException) null;
            }
            FileUtil.delete(RuntimeState.basePath + "wap2app_temp/");
            FileUtil.delete(RuntimeState.basePath + "wap2app__template.zip");
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }
}
