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

    /** Hidden folders and folders that hold a ".nomedia" file are not scanned. */
    public static boolean isExcluded(File folder) {
        return folder.getName().startsWith(".") || new File(folder, ".nomedia").exists();
    }
}
