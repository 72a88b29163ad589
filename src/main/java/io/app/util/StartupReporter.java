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

    StartupReporter(AppContext ctx, int sc, boolean content, boolean horizental, boolean fullscreen) {
        this.host = ctx;
        this.source = sc;
        this.detailed = content;
        this.landscape = horizental;
        this.fullScreen = fullscreen;
    }

    @Override
    public void run() {
        try {
            // The two-second pause runs on this thread, so startup is not blocked; an interrupt
            // only logs and the report is still sent.
            sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        String from = null;
        // A null intent leaves from as null, which is passed on to buildQuery unchanged.
        Intent intent = host.getActivity().getIntent();
        if (intent != null) {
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
        // Detailed reports carry orientation and full-screen flags as 1 or 0; otherwise only
        // whether a shortcut exists, as s or u.
        if (detailed) {
            url += "&scr=" + (landscape ? 1 : 0) + "&scs=" + (fullScreen ? 1 : 0);
        } else {
            final boolean showStream;
            if (TaskUtil.hasShortcut(host.getActivity(), host.getAppName())) {
                showStream = true;
            } else {
                showStream = false;
            }
            url += "&sc=" + (showStream ? "s" : "u");
        }
        // Any failure of the post is logged and dropped, so the thread always ends quietly.
        try {
            HttpUtil.post(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
