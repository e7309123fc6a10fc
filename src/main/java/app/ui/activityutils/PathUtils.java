package app.ui.activityutils;

import app.gallery.FileTypes;
import app.gallery.MediaType;

/**
 * Path helpers: markers on file names and the media type a name implies.
 */
public final class PathUtils {
    private PathUtils() {
    }

    /** path without a trailing suffix (such as the "-recyclebin" marker); other paths as they are. */
    public static String removeSuffix(String path, String suffix) {
        return path.endsWith(suffix) ? path.substring(0, path.length() - suffix.length()) : path;
    }

    /** The media type of a file by its extension; the private and recycle-bin markers are ignored. */
    public static MediaType getMediaType(String path) {
        if (FileTypes.isGifPath(path)) {
            return MediaType.GIF;
        } else if (FileTypes.isVideoPath(path)) {
            return MediaType.VIDEO;
        } else if (FileTypes.isRawPath(path)) {
            return MediaType.RAW;
        } else if (FileTypes.isImagePath(path)) {
            return MediaType.IMAGE;
        }
        return MediaType.UNKNOWN;
    }
}
