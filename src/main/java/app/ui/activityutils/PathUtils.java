package app.ui.activityutils;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import app.gallery.MediaType;

/**
 * Path helpers: markers on file names and the media type a name implies.
 */
public final class PathUtils {
    private static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "mkv", "webm", "mov", "avi", "m4v", "ts");
    private static final List<String> RAW = Arrays.asList("dng", "cr2", "cr3", "nef", "arw", "orf", "raf", "rw2", "pef", "srw");
    private static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png", "webp", "bmp", "heic", "heif");

    private PathUtils() {
    }

    /** path without a trailing suffix (such as the "-recyclebin" marker); other paths as they are. */
    public static String removeSuffix(String path, String suffix) {
        return path.endsWith(suffix) ? path.substring(0, path.length() - suffix.length()) : path;
    }

    /** The media type of a file by its extension; the private and recycle-bin markers are ignored. */
    public static MediaType getMediaType(String path) {
        String name = removeSuffix(removeSuffix(path, "-recyclebin"), "-protected");
        int dot = name.lastIndexOf('.');
        String extension = dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
        if (extension.equals("gif")) {
            return MediaType.GIF;
        } else if (VIDEO.contains(extension)) {
            return MediaType.VIDEO;
        } else if (RAW.contains(extension)) {
            return MediaType.RAW;
        } else if (IMAGE.contains(extension)) {
            return MediaType.IMAGE;
        }
        return MediaType.UNKNOWN;
    }
}
