/*
 * Background thread that waits two seconds, then sends one GET request built from the host
 * activity's intent and app identity. The query carries the source code, UrlBuilder's shared
 * parameters, the ROM version, and either the orientation and full-screen flags or whether a
 * shortcut for the app exists. The caller starts it and gets nothing back.
 */
package io.app.util;

import android.content.Intent;
import io.errors.UrlBuilder;
import io.app.common.api.AppContext;

// Sends a startup statistics request after a short delay.
final class StartupReporter extends Thread {

    final AppContext host;
    final int source;
    final boolean detailed;
    final boolean landscape;
    final boolean fullScreen;

    StartupReporter(AppContext host, int source, boolean detailed, boolean landscape, boolean fullScreen) {
        this.host = host;
        this.source = source;
        this.detailed = detailed;
        this.landscape = landscape;
        this.fullScreen = fullScreen;
    }

    @Override
    public void run() {
        try {
            // An interrupt only ends the wait early, and the report is still sent.
            sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        String from = null;
        Intent intent = host.getActivity().getIntent();
        if (intent != null) {
            // from stays null when the activity has no intent.
            from = intent.getStringExtra("from");
        }
        String url =
                "http://stats.example/collect/startup?s=" + source
                        + "&"
                        + UrlBuilder.buildQuery(host.getActivity(),
                        host.getAppId(),
                        Config.getLaunchArgs(host.getActivity().getIntent()),
                        from)
                        + "&romv=" + UrlBuilder.getRomVersion();
        // For example, landscape and not full-screen give "&scr=1&scs=0", while the short form
        // gives "&sc=s" or "&sc=u".
        if (detailed) {
            url += "&scr=" + (landscape ? 1 : 0) + "&scs=" + (fullScreen ? 1 : 0);
        } else {
            url += "&sc=" + (TaskUtil.hasShortcut(host.getActivity(), host.getAppName()) ? "s" : "u");
        }
        // Any failure of the request is logged and dropped, so the thread always ends quietly.
        try {
            HttpUtil.getQuietly(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
