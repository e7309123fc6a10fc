package app.gallery;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Media kinds by mime type and by file name. A name may carry the private or recycle-bin marker
 * ("x.jpg-protected", ".trashed-1700000000-x.jpg-recyclebin"); the kind is that of the name
 * without them.
 */
public final class FileTypes {
    private static final List<String> IMAGE = Arrays.asList("jpg", "jpeg", "png", "webp", "bmp", "heic", "heif");
    private static final List<String> RAW = Arrays.asList("dng", "cr2", "cr3", "nef", "arw", "orf", "raf", "rw2", "pef", "srw");
    private static final List<String> VIDEO = Arrays.asList("mp4", "3gp", "mkv", "webm", "mov", "avi", "m4v", "ts");
    private static final String TRASHED = ".trashed-";

    private FileTypes() {
    }

    /** The name that a recycle-bin marker hides, or null for a name without one. */
    public static String originalName(String name) {
        if (!name.startsWith(TRASHED)) {
            return null;
        }
        int dash = name.indexOf('-', TRASHED.length());
        return dash < 0 ? null : name.substring(dash + 1);
    }

    /** name without the recycle-bin prefix. */
    public static String stripMarkers(String name) {
        String original = originalName(name);
        return original != null ? original : name;
    }

    /** Hidden files (".nomedia" and the like) are not shown. */
    public static boolean isExcludedFile(String name) {
        return name.startsWith(".") && originalName(name) == null;
    }

    private static String extension(String path) {
        String name = stripMarkers(new File(path.replace("-recyclebin", "").replace("-protected", "")).getName());
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT);
    }

    /** The extension with its dot (".jpg"), or "" for a name without one. */
    public static String getExtension(String path) {
        String extension = extension(path);
        return extension.isEmpty() ? "" : "." + extension;
    }

    public static boolean isGifPath(String path) {
        return extension(path).equals("gif");
    }

    public static boolean isRawPath(String path) {
        return RAW.contains(extension(path));
    }

    public static boolean isImagePath(String path) {
        return IMAGE.contains(extension(path));
    }

    public static boolean isVideoPath(String path) {
        return VIDEO.contains(extension(path));
    }

    /** Photos, GIFs, raw images and videos; with mustExist, only those on disk. */
    public static boolean isMediaFile(String path, boolean mustExist) {
        boolean media = isImagePath(path) || isGifPath(path) || isRawPath(path) || isVideoPath(path);
        return media && (!mustExist || new File(path).exists());
    }

    /** The type the content resolver gives the uri, else the one its file name implies. */
    public static String getMimeTypeFromUri(android.content.Context context, android.net.Uri uri) {
        String type = context.getContentResolver().getType(uri);
        return type != null ? type : getMimeType(uri.getPath() != null ? uri.getPath() : "");
    }

    public static String getMimeType(String path) {
        String extension = extension(path);
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        if (mime != null) {
            return mime;
        } else if (isGifPath(path)) {
            return "image/gif";
        } else if (isRawPath(path)) {
            return "image/x-" + extension;
        } else if (isImagePath(path)) {
            return "image/" + (extension.equals("jpg") ? "jpeg" : extension);
        } else if (isVideoPath(path)) {
            return "video/" + extension;
        }
        return null;
    }

    public static String getMimeType(Context context, Uri uri) {
        String mime = context.getContentResolver().getType(uri);
        return mime != null ? mime : getMimeType(uri.toString());
    }

    public static boolean isGifMimeType(String mime) {
        return "image/gif".equals(mime);
    }

    public static boolean isRawMimeType(String mime) {
        return mime != null && mime.startsWith("image/x-");
    }

    public static boolean isImageMimeType(String mime) {
        return mime != null && mime.startsWith("image/");
    }

    /** Types that ExifInterface reads: JPEG, PNG, WebP, HEIF and the raw formats. */
    public static boolean isExifSupported(String mime) {
        return mime != null && (mime.equals("image/jpeg") || mime.equals("image/png") || mime.equals("image/webp")
                || mime.equals("image/heif") || mime.equals("image/heic") || isRawMimeType(mime));
    }

    /** A still image that the wallpaper manager can decode: any image type but the raw ones. */
    public static boolean isSupportedWallpaper(Context context, Uri uri) {
        String mime = uri == null ? null : getMimeType(context, uri);
        return isImageMimeType(mime) && !isRawMimeType(mime);
    }

    public static boolean isVideoMimeType(String mime) {
        return mime != null && mime.startsWith("video/");
    }
}
