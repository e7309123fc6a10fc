/*
 * Turns a path string into a numeric album type id by its leading prefix.
 */
package app.gallery;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Maps an album path to its album type id.
 */
public final class AlbumTypeKt {
    public static final int albumTypeOf(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        // Prefixes are matched case-sensitively in this order; anything else, empty strings
        // included, gets 7.
        return StringsKt.startsWith(str, "VIDEO_ALBUMS/Videos", false) ? 9 : StringsKt.startsWith(str, "RECYCLE_BIN/RecycleBin", false) ? 11 : StringsKt.startsWith(str, "FAVOURITE/Favourite", false) ? 10 : 7;
    }
}
