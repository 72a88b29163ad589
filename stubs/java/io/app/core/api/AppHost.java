// Stands in for the web runtime's core (an engine not in this repository): the host of one app: its message bus and its context.
package io.app.core.api;

import io.app.common.api.AppContext;
import io.host.common.api.Dispatcher;

public interface AppHost extends Dispatcher {
    AppContext getAppContext();
}
