// Stands in for the web runtime's core (an engine not in this repository): the runtime's preference files.
package io.app.core.common.support;

import android.content.SharedPreferences;

public class PrefsStore {
    public static void clear() {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }

    public static void report(String file, String key, String value) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }

    public static SharedPreferences getPreferences(String file) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }
}
