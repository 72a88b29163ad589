/*
 * Runnable that also carries a name which callers can read and replace.
 */
package io.app.util;

interface NamedRunnable extends Runnable {
    String getName();

    void setName(String name);
}
