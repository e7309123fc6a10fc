package app.ui.activityutils;

import app.gallery.FileTypes;
import app.gallery.MediaType;

/**
 * Path helpers: the media type a name implies.
 */
public final class PathUtils {
    private PathUtils() {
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
