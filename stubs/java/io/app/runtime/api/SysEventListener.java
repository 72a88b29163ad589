// Stands in for the web runtime's core (an engine not in this repository): a listener for activity events.
package io.app.runtime.api;

import io.app.common.api.SysEventType;

public interface SysEventListener {
    boolean handleEvent(SysEventType event, Object data);
}
