/*
 * Declares a single no-argument action that callers run later.
 */
package io.webview.handler;

public interface Callback {

    public void execute();

}
