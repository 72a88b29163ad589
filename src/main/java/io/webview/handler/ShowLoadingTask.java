/*
 * Runnable that sends the show_loading message through the JS bridge of the owner's web view.
 */
package io.webview.handler;

class ShowLoadingTask implements Runnable {
    final PageClient owner;

    ShowLoadingTask(PageClient owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.webView.jsBridge.send("show_loading", owner.webView.jsBridge);
    }


}
