// Stands in for the web runtime's core (an engine not in this repository): the listener told of an app's progress (-1: its view exists, 1: its page loaded).
package io.host.common.api;

import io.app.common.api.AppCallback;

public interface AppLoadListener extends AppCallback {
}
