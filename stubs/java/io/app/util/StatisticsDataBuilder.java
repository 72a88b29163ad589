// Stands in for the web runtime's core (an engine not in this repository): the startup statistics message.
package io.app.util;

import android.content.SharedPreferences;

import io.app.common.api.AppContext;

public class StatisticsDataBuilder {
    public static String build(AppContext context, SharedPreferences preferences) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }
}
