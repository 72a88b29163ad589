// Stands in for the web runtime's core (an engine not in this repository): file deletion and copy (failures are printed, not thrown).
package io.app.core.common.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class FileUtil {
    public static void delete(String path) {
        deletePath(path);
    }

    public static void deletePath(Object path) {
        delete(new File(String.valueOf(path)));
    }

    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    public static void copy(String from, String to) {
        try {
            copy(new File(from), new File(to));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    static void copy(File from, File to) throws IOException {
        File[] children = from.listFiles();
        if (children == null) {
            to.getParentFile().mkdirs();
            Files.copy(from.toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return;
        }
        to.mkdirs();
        for (File child : children) {
            copy(child, new File(to, child.getName()));
        }
    }
}
