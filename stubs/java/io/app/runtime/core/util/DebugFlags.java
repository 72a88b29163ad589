// Stands in for the web runtime's core (an engine not in this repository): debug switches.
package io.app.runtime.core.util;

public class DebugFlags {
    public static boolean enabled;
}
