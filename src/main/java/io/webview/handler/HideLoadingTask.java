/*
 * Runnable that sends the hide_loading message through the JS bridge of the owner's web view.
 */
package io.webview.handler;

class HideLoadingTask implements Runnable {
    final PageClient owner;

    HideLoadingTask(PageClient owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.webView.jsBridge.send("hide_loading", owner.webView.jsBridge);
    }


}
