// Stands in for the web runtime's core (an engine not in this repository): the download contract keys.
package io.app.core.common.support;

public class ContractUtil {
    public static class ContractKeys {
        public static String get(String name) {
            throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
        }

        public static int getInt(String name) {
            throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
        }

        public static void report(String name, String appId) {
            throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
        }
    }
}
