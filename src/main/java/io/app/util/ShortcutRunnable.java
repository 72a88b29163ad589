/*
 * Task run against one app host that checks for a shortcut and records the outcome. It clears a
 * pending flag in RuntimeState and does nothing more if the host activity is destroyed. Otherwise
 * it takes one of three TaskUtil paths, each passing the code 11 to updateShortcutState.
 */
package io.app.util;

import android.content.SharedPreferences;

import io.app.common.api.AppContext;
import io.app.core.common.support.PrefsStore;

final class ShortcutRunnable implements NamedRunnable {
    final AppContext host;
    String name;

    ShortcutRunnable(AppContext appContext) {
        this.host = appContext;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void run() {
        RuntimeState.shortcutCheckPending = false;
        if (!this.host.getActivity().isDestroyed()) {
            SharedPreferences preferences = PrefsStore.getPreferences("pdr");
            // When a shortcut is found, its name and a created flag are saved under keys prefixed
            // with the app id, and commit writes each one synchronously before the state update.
            if (TaskUtil.hasShortcut(this.host.getActivity(), this.host.getAppName())) {
                preferences.edit().putString(this.host.getAppId() + "_create_shortcut_name", this.host.getAppName()).commit();
                preferences.edit().putBoolean(this.host.getAppId() + "_created_shortcut", true).commit();
                TaskUtil.updateShortcutState(this.host, 11);
                TaskUtil.onShortcutChecked(this.host);
            } else if (TaskUtil.getStatus(this.host.getActivity()) == 0) {
                TaskUtil.startShortcutCheck(this.host, true);
                TaskUtil.updateShortcutState(this.host, 11);
                TaskUtil.onShortcutChecked(this.host);
            } else {
                TaskUtil.updateShortcutState(this.host, 11);
                TaskUtil.handleShortcut(this.host, this.host.getActivity(), this.host.getAppId(), preferences);
            }
        }
        // Reached on every path, including a destroyed activity, so the static running-task slot
        // is always released.
        TaskUtil.runningTask = null;
    }
}
