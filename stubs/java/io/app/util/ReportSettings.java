// Stands in for the web runtime's core (an engine not in this repository): report levels.
package io.app.util;

public class ReportSettings {
    public static int getReportLevel(String name) {
        throw new UnsupportedOperationException("not in this stand-in for the web runtime's core");
    }
}
