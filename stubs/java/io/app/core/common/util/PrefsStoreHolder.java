// Stands in for the web runtime's core (an engine not in this repository): whether the preference store can be used.
package io.app.core.common.util;

import android.app.Activity;

public class PrefsStoreHolder {
    public static boolean isAvailable(Activity activity) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }
}
