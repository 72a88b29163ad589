/*
 * Holds the one ThreadPool, created when this class is first initialized.
 */
package io.app.util;

class ThreadPoolHolder {
    static ThreadPool instance = new ThreadPool();

    ThreadPoolHolder() {
    }
}
