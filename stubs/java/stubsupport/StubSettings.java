/*
 * Not an outside class: settings reader shared by the stand-ins under stubs/java (location, speech,
 * place search). A key is read from the system property of the same name, else from the given
 * properties file under the directory named by the system property "stubs.dir" (default "stubs").
 */
package stubsupport;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

public final class StubSettings {

    private StubSettings() {
    }

    public static File file(String name) {
        return new File(System.getProperty("stubs.dir", "stubs"), name);
    }

    public static String get(String fileName, String key) {
        String value = System.getProperty(key);
        if (value != null) {
            return value;
        }
        Properties props = new Properties();
        File f = file(fileName);
        if (f.isFile()) {
            try (Reader in = new InputStreamReader(new FileInputStream(f), "UTF-8")) {
                props.load(in);
            } catch (Exception e) {
                return null;
            }
        }
        return props.getProperty(key);
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double dp = p2 - p1, dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2)
                + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(a)));
    }
}
