/*
 * Handles the buttons of the confirmation dialog shown before an app starts. The negative button
 * cancels the dialog and hides the host's splash view, and it finishes the activity when the
 * TaskStack holds no task. The neutral button does nothing. The positive button first reports the
 * checkbox choice through PrefsStore, then starts the app through AppManager.startApp with the
 * captured arguments and dismisses the dialog.
 */
package io.app.task;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.CheckBox;

import io.app.core.api.ActivityHost;
import io.app.core.common.support.PrefsStore;
import io.app.util.RuntimeState;

class ConfirmClickListener implements DialogInterface.OnClickListener {
    final AppManager appManager;
    final AlertDialog dialog;
    final Activity activity;
    final CheckBox checkBox;
    final String appId;
    final String appName;
    final AppTask task;
    final AppTask startTask;
    final boolean fromResources;
    ConfirmClickListener(AppManager appManager, AlertDialog dialog, Activity activity, CheckBox checkBox, String appId, String appName, AppTask task, AppTask startTask, boolean fromResources) {
        this.appManager = appManager;
        this.dialog = dialog;
        this.activity = activity;
        this.checkBox = checkBox;
        this.appId = appId;
        this.appName = appName;
        this.task = task;
        this.startTask = startTask;
        this.fromResources = fromResources;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_NEGATIVE) {//点击取消，则隐藏SplashView
            this.dialog.cancel();
            this.dialog.dismiss();
            if (activity instanceof ActivityHost) {
                ((ActivityHost) activity).hideSplash();
                RuntimeState.setFlag(false, "closeSplashScreen0");
                // The activity is finished only when the stack is empty, so it stays open while
                // other tasks remain on the stack.
                if (this.appManager.taskStack.getTaskCount() == 0) {
                    activity.finish();
                }
            }
        } else if (which == DialogInterface.BUTTON_NEUTRAL) {
            // 不处理
        } else if (which == DialogInterface.BUTTON_POSITIVE) {
            // The report key includes appId, so ticking the box records the choice for this app
            // only.
            if (checkBox.isChecked()) {
                PrefsStore.report("pdr",
                        "test_runing" + appId, "__am=t");
            }
            // This call and the dismiss use the listener's own dialog and arguments, not the
            // DialogInterface passed to onClick.
            this.appManager.startApp(activity, appId, appName, task, startTask, fromResources);
            this.dialog.dismiss();
            //正常运行
        }
    }
}
