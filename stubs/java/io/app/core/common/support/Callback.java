// Stands in for the web runtime's core (an engine not in this repository): a task handed to TaskRunner.
package io.app.core.common.support;

public interface Callback {
    void onResult(Object data);
}
