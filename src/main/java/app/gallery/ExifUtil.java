package app.gallery;

import androidx.exifinterface.media.ExifInterface;

/**
 * Reads one EXIF tag: the image width and length as Integer, every other tag as the text
 * ExifInterface stores (for example "50/1" or "2018:06:01 10:00:00"); null when the tag is absent.
 */
public final class ExifUtil {
    private ExifUtil() {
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
