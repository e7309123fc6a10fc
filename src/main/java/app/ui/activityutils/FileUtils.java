package app.ui.activityutils;

import java.io.File;

/**
 * File-system checks for album folders.
 */
public final class FileUtils {
    private FileUtils() {
    }

    public static boolean isDirectory(File file) {
        return file.isDirectory();
    }
}
