/*
 * Shared executor of exactly three threads, reached through getInstance, which takes its single
 * instance from ThreadPoolHolder.
 */
package io.app.util;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPool {
    ThreadPoolExecutor executor = null;

    ThreadPool() {
        // A SynchronousQueue holds no tasks, so a runnable submitted while all three threads are
        // busy is rejected by the executor's default policy.
        this.executor = new ThreadPoolExecutor(3, 3, 60, TimeUnit.SECONDS, new SynchronousQueue());
    }

    public static ThreadPool getInstance() {
        return ThreadPoolHolder.instance;
    }

    public synchronized void execute(Runnable runnable) {
        this.executor.execute(runnable);
    }
}
