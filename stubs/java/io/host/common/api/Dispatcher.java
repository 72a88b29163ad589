// Stands in for the web runtime's core (an engine not in this repository): the message bus: a message is a manager, a code and its data.
package io.host.common.api;

public interface Dispatcher {
    Object dispatch(ManagerType type, int code, Object data);
}
