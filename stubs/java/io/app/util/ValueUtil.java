// Stands in for the web runtime's core (an engine not in this repository): null-safe string checks.
package io.app.util;

public class ValueUtil {
    public static boolean isEqual(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public static boolean contains(String text, String part) {
        return text != null && part != null && text.contains(part);
    }
}
