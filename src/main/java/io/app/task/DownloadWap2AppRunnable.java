/*
 * Runnable that requests the wap2app template zip for a task. It acts only when the task's
 * activity is an ActivityHost. It builds query parameters from UrlBuilder, the app's Wap2App info
 * (appKey, channel, templateVersion) and the task version. The host then downloads the zip to
 * basePath/appId/wap2app__template.zip with the flag wap2app_src, which DownloadReceiver matches.
 * Any exception is printed and swallowed.
 */
package io.app.task;

import android.app.Activity;

import io.app.core.api.ActivityHost;
import io.app.core.common.support.Logger;
import io.errors.UrlBuilder;
import io.app.util.RuntimeState;

class DownloadWap2AppRunnable implements Runnable {
    final AppTask task;
    DownloadWap2AppRunnable(AppTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        try {
            // 下载zip包
            Logger.info("download_manager",
                    "downloadWap2AppZip " + task.appId);
            Activity activity = task.getActivity();
            if (activity instanceof ActivityHost) {
                String urlMessage = UrlBuilder.buildUrl(task.getActivity(),
                        task.appId,
                        RuntimeState.getWap2AppInfo(task.appId).appKey,
                        RuntimeState.getWap2AppInfo(task.appId).channel);
                // The two versions go after UrlBuilder's parameters; for example, templateVersion
                // 2 and version 1.0 append &tv=2&v=1.0.
                urlMessage += "&tv=" + RuntimeState.getWap2AppInfo(task.appId).templateVersion + "&v=" + task.version;
                ((ActivityHost) activity).download(
                        task,
                        "https://stream.appvendor.example/w2a/rest?" + urlMessage,
                        RuntimeState.basePath + task.appId + "/wap2app__template.zip", "wap2app_src");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
