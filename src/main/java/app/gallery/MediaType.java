package app.gallery;

/**
 * The kind of a media item, stored by name in the type column of tableItems2.
 */
public enum MediaType {
    IMAGE,
    VIDEO,
    GIF,
    RAW,
    EXIF,
    UNKNOWN
}
