/*
 * Runnable that reports the device's shortcut information. It gathers the shortcut info and the
 * launcher package from the task's activity and wraps the package in a JSON object under pn. It
 * appends launcher, shortcuts and the ROM version to UrlBuilder's base parameters and posts the
 * result as a form-encoded body with HttpUtil.postWithHeaders.
 */
package io.app.task;

import android.text.TextUtils;

import io.errors.UrlBuilder;
import io.app.util.HttpUtil;
import io.app.util.PackageUtil;
import io.app.util.TaskUtil;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

// 上报shortcuts信息
class ShortcutsReportRunnable implements Runnable {
    final AppTask task;
    ShortcutsReportRunnable(AppTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        HashMap<String, String> properties = new HashMap<String, String>();
        properties.put("Content-Type",
                "application/x-www-form-urlencoded;charset=utf-8");
        String shortcuts = TaskUtil.getShortcutsInfo(task.getActivity());
        String launcherPackage = PackageUtil.getLauncherPackage(task.getActivity());
        JSONObject launcher = new JSONObject();
        try {
            // A JSON error is only printed, and launcher is then sent as the empty object {}.
            launcher.put("pn", launcherPackage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        StringBuffer urlParam = new StringBuffer();
        // The task name is passed as the app id, with no key and no channel.
        urlParam.append(UrlBuilder.buildUrl(task.getActivity(), task.getName(), null, null));
        // The JSON and shortcut strings are appended without URL encoding, for example
        // &launcher={"pn":"pkg"}.
        urlParam.append("&launcher="+launcher.toString());
        urlParam.append("&shortcuts="+shortcuts);
        urlParam.append("&romv="+UrlBuilder.getRomVersion());
        if (!TextUtils.isEmpty(urlParam)) {
            HttpUtil.postWithHeaders("http://stream.appvendor.example/collect/shortcuts", urlParam.toString(), properties);
        }
    }
}
