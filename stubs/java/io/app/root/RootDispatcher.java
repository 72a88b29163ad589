// Stands in for the web runtime's core (an engine not in this repository): the root view's dispatcher.
package io.app.root;

import io.host.common.api.Dispatcher;

interface RootDispatcher extends Dispatcher {
    String getRootState();
}
