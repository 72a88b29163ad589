// Stands in for the web runtime's core (an engine not in this repository): a deferred redraw.
package io.webview.handler;

public interface Task {
    void scheduleRedraw();
}
