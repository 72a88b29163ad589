/*
 * Background thread that fetches the update description from the given URL through the
 * UpdateChecker and passes any text it gets to handleUpdateJson; a null result is only logged.
 */
package com.torveto.wuyou.checkupdate;

import android.util.Log;

class UpdateCheckThread extends Thread {
    final UpdateChecker updater;
    final String url;

    UpdateCheckThread(UpdateChecker updateChecker, String updateCheckUrl) {
        updater = updateChecker;
        url = updateCheckUrl;
    }

    @Override
    public void run() {
        String json = updater.getUpdateJson(url);
        if (json != null) {
            updater.handleUpdateJson(json);
        } else {
            Log.e("UpdateChecker", "can't get app update json");
        }
    }
}
