/*
 * Keeps the AppTasks in the order they were added, with a parallel list of app ids at the same
 * indexes, and routes system events to them. addTask and removeTask work by app id and keep
 * RuntimeState.hasTasks in step with whether the stack is empty. dispatchEvent first handles the
 * resume and back-key cases. It then offers the event to tasks from the most recently added down.
 */
package io.app.task;

import android.app.Activity;
import android.view.KeyEvent;

import io.app.common.api.SysEventType;
import io.app.core.common.util.PrefsStoreHolder;
import io.app.util.RuntimeState;
import io.app.util.TaskUtil;

import java.util.ArrayList;

/** AppTask栈 */
class TaskStack {
    
    private ArrayList<AppTask> tasks = new ArrayList<AppTask>();
    /**
     * Both lists must keep the same length and order, because removeTask takes an index from
     * taskIds and removes that index from tasks.
     */
    private ArrayList<String> taskIds = new ArrayList<String>();

    /**
     * Scans from the most recently added task down and returns the first one in state 3, or null
     * when there is none.
     */
    protected AppTask getTopTask() {
        int size = tasks.size();
        for (int i = size - 1; i >= 0; i--) {
            AppTask t = tasks.get(i);
            if (t.state == 3) {
                return t;
            }
        }
        return null;
    }

    /**
     * Returns the state-3 task with the smallest startTime on the given activity, or null. It
     * searches only when task is not on the stack and at least two tasks exist. Because
     * earliestTime starts at the current time, a task counts only if its startTime is earlier than
     * now.
     */
    protected AppTask findEarliestTask(Activity activity, AppTask task) {

        long earliestTime = System.currentTimeMillis();
        AppTask earliestTask = null;
        // 挑选最早启动的task
        if (!tasks.contains(task) && tasks.size() >= 2) {
            for (int i = 0; i < tasks.size(); i++) {
                AppTask t = tasks.get(i);
                if (t.state != 3) {
                    continue;
                }
                if (activity == t.activity
                        && t.startTime < earliestTime) {
                    earliestTime = t.startTime;
                    earliestTask = t;
                }
            }
        }
        return earliestTask;
    }

    /**
     * indexOf and remove both use the first match, so with duplicate ids the same position is
     * dropped from both lists and they stay aligned.
     */
    AppTask removeTask(String appid) {
        AppTask task = tasks.remove(taskIds.indexOf(appid));
        taskIds.remove(appid);
        if (tasks.size() == 0) {
            RuntimeState.hasTasks = false;
        }
        return task;
    }
    void addTask(String appid, AppTask task) {
        taskIds.add(appid);
        tasks.add(task);
        RuntimeState.hasTasks = true;
    }

    boolean dispatchEvent(AppTask task, SysEventType event, Object args) {
        // On resume, each task's shortcut is created again if it exists or is needed; the event
        // then continues to the normal dispatch below.
        if (event.equals(SysEventType.onResume)) {
            int taskSize = tasks.size();
            for (int i = 0; i < taskSize; i++) {
                AppTask t = tasks.get(i);
                if (t == null) {
                    continue;
                }
                if (TaskUtil.hasShortcut(t.getActivity(), t.getName()) || TaskUtil.needsShortcut(t.getName())) {
                    // The longer createShortcut form is used when PrefsStoreHolder reports
                    // availability for the task's activity.
                    if (PrefsStoreHolder.isAvailable(t.getActivity())) {
                        TaskUtil.createShortcut(t, 12, true, false, true);
                    } else {
                        TaskUtil.createShortcut(t);
                    }
                }
            }
        } else if (event.equals(SysEventType.onKeyDown)) {
            int keyCode = (Integer) ((Object[]) args)[0];
            // With backEnabled, the back key is handed to TaskUtil.handleBack with 500L and "back"
            // and is consumed here, so no task receives it.
            if (keyCode == KeyEvent.KEYCODE_BACK && RuntimeState.backEnabled) {
                TaskUtil.handleBack(task, 500L, "back");
                return true;
            }
        }
        // A null task sends the event to every task from the top down; otherwise only the matching
        // task receives it.
        boolean callTop = task == null; 
        boolean consumed = false;
        int taskSize = tasks.size();
        for (int i = taskSize - 1; i >= 0; i--) {
            AppTask t = tasks.get(i);
            if (callTop || t == task) {
                consumed |= t.onEvent(event, args);
                // Dispatch stops at the first consumer unless AppTask.isBlocking(event) is true.
                // For example, with three tasks where the top one consumes a non-blocking event,
                // the other two never see it.
                if (consumed && !AppTask.isBlocking(event)) {
                    break;
                }
            }
        }
        return consumed;
    }
    
    protected int getTaskCount() {
        return tasks.size();
    }
    
    void clearAll() {
        tasks.clear();
        taskIds.clear();
    }
}
