package app.gallery;

import androidx.exifinterface.media.ExifInterface;

/**
 * Reads one EXIF tag: the image width and length as Integer, every other tag as the text
 * ExifInterface stores (for example "50/1" or "2018:06:01 10:00:00"); null when the tag is absent.
 */
public final class ExifUtil {
    private ExifUtil() {
    }

    /** How far the photo must turn to stand upright: 0, 90, 180 or 270 degrees. */
    public static int getOrientation(android.content.Context context, app.album.AlbumItem albumItem) {
        if (albumItem == null) {
            return 0;
        }
        try {
            int tag = readExif(albumItem.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (tag) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (java.io.IOException e) {
            return 0;
        }
    }

    public static ExifInterface readExif(String path) throws java.io.IOException {
        return new ExifInterface(path);
    }

    public static Object getAttribute(ExifInterface exif, String tag) {
        String value = exif.getAttribute(tag);
        if (value == null) {
            return null;
        }
        if (tag.equals(ExifInterface.TAG_IMAGE_WIDTH) || tag.equals(ExifInterface.TAG_IMAGE_LENGTH)) {
            return exif.getAttributeInt(tag, 0);
        }
        return value;
    }
}
