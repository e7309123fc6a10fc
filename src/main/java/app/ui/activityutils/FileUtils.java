package app.ui.activityutils;

import java.io.File;

/**
 * File-system checks for album folders.
 */
public final class FileUtils {
    private FileUtils() {
    }

    /** What FolderItem.isDirectory caches: whether the folder is hidden, for the hidden-folder marks. */
    public static boolean isDirectory(File file) {
        return isHidden(file);
    }

    /** The scan excludes no folder: hidden ones are kept too, and only their showing follows the setting. */
    public static boolean isExcluded(File folder) {
        return false;
    }

    /** Hidden folders: a dot name, or a ".nomedia" file inside. */
    public static boolean isHidden(File folder) {
        return folder.getName().startsWith(".") || new File(folder, ".nomedia").exists();
    }
}
