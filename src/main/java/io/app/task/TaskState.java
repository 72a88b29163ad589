/*
 * Holds a task's path and its ready, running and failed flags; reset sets the path to null and all
 * three flags to false.
 */
package io.app.task;

/** 状态信息 */
class TaskState {
    public void reset() {
        ready = false;
        path = null;
        running = false;
        failed = false;
    }
    String path;
    boolean ready = false;
    boolean running = false;
    boolean failed = false;
}
