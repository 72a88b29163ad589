// Stands in for the web runtime's core (an engine not in this repository): the host-side callback through which the runtime sets itself up and starts an app.
package io.host.common.api;

public interface AppStarter {
    void onInit(Dispatcher dispatcher);

    void onStart(Dispatcher dispatcher);

    boolean hasSplash();
}
