/*
 * Broadcast receiver that handles download events for one AppTask. It reads the file path from the
 * intent extras and acts only when that path contains the task's appId folder. For a successful
 * download flagged wap2app_src, it unzips wap2app__template.zip into the app's www folder, reports
 * completion and deletes the zip. It then notifies the task through onDownloaded and
 * onDownloadFinished and unregisters task.receiver from the task's activity. Other flags and
 * statuses are ignored.
 */
package io.app.task;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import io.app.core.common.support.ContractUtil;
import io.app.core.common.support.Logger;
import io.app.util.RuntimeState;
import io.app.util.ZipUtil;

import java.io.File;
import java.io.IOException;

/**
 * 用于下载事件的接收，处理downloadManager的状态
 */
class DownloadReceiver extends BroadcastReceiver {
    final AppTask task;
    DownloadReceiver(AppTask task) {
        this.task = task;
    }

    /**
     * 接收下载事件
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        String flag = intent.getStringExtra("flag");
        // 主要根据下载的文件进行判断和管理
        String file = bundle.getString(ContractUtil.ContractKeys.get("CONTRACT_INTENT_EXTRA_FILE"));
        // Broadcasts are matched to this task by its appId folder in the file path.
        if (file.contains("/" + task.appId + "/")) {
            if (!file.startsWith("file://")) {
                file = "file://" + file;
            }
            // 根据downManager的返回值确定处于下载的第几个状态
            bundle.getInt(ContractUtil.ContractKeys.get("CONTRACT_INTENT_EXTRA_TYPE"));
            int status = bundle.getInt(ContractUtil.ContractKeys.get("CONTRACT_INTENT_EXTRA_STATUS"));
            if (flag.compareTo("wap2app_src")==0) {
                try {
                    // Only the success status is handled; any other status leaves both the zip and
                    // the registered receiver in place.
                    if(status == ContractUtil.ContractKeys.getInt("CONTRACT_STATUS_SUCCESS")){
                        File srcFile = new File(RuntimeState.basePath + "/" + task.appId
                                + "/wap2app__template.zip");
                        // zip进行解压缩一下
                        ZipUtil.unzip(srcFile, RuntimeState.basePath + "/" + task.appId
                                + "/www");
                        // 创建一个xx.xx文件用于记录是否解压成功
                        ContractUtil.ContractKeys.report("createCompletedFile",task.appId);
                        // The zip is deleted only after extraction and the completion report, so
                        // an IOException from unzip leaves it on disk.
                        srcFile.delete();
                        // downloadFinished callback
                        task.onDownloaded(task);
                        task.onDownloadFinished();
                        Logger.info("download_manager", "download wap2app successful");
                        // Unregistering comes last, after the task is notified, so no further
                        // broadcasts reach this receiver once the app's files are ready.
                        task.getActivity().unregisterReceiver(task.receiver);
                    }
                    
                } catch (IOException e) {
                    // A failed unzip is only printed; the task is not notified and the receiver
                    // stays registered.
                    e.printStackTrace();
                }
            }

        }
    }
};
