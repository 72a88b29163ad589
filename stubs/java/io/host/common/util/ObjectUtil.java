// Stands in for the web runtime's core (an engine not in this repository): object checks.
package io.host.common.util;

public class ObjectUtil {
    public static boolean isEmpty(Object value) {
        return value == null || value.toString().length() == 0;
    }
}
