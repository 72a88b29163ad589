// Stands in for the web runtime's core (an engine not in this repository): the (code, data) callback of the runtime.
package io.app.common.api;

public interface AppCallback {
    Object invoke(int code, Object data);
}
