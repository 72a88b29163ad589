// Stands in for the web runtime's core (an engine not in this repository): the launch arguments of an intent.
package io.app.util;

import android.content.Intent;

public class Config {
    public static String getLaunchArgs(Intent intent) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }
}
