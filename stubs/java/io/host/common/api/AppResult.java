// Stands in for the web runtime's core (an engine not in this repository): the answer to a start request.
package io.host.common.api;

public class AppResult {
    final AppView appView;

    AppResult(AppView appView) {
        this.appView = appView;
    }

    public AppView getAppView() {
        return appView;
    }
}
