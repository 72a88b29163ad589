package com.torveto.wuyou.activity;

class WebLayoutListener extends java.lang.Object implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
    final WebViewController host;

    WebLayoutListener(WebViewController host) {
        this.host = host;
    }

    @Override
    public void onGlobalLayout() {
        // Runs on every global layout pass, so these logs repeat often.
        android.util.Log.v("ly", "@@@@@@@@@@@@@@@webview@@@@@@@@@@@@@@@@@" + this.host.webHandle);
        android.util.Log.v("ly", "@@@@@@@@@@@@@@@mRootView@@@@@@@@@@@@@@@@@" + this.host.rootView);
        // webHandle is null until the controller's onStart(dispatcher) has run, and layouts before that
        // are skipped.
        if (this.host.webHandle != null) {
            this.host.webHandle.updateRootView(this.host.rootView);
        }
    }
}
