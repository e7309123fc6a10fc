package app.gallery;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Maps an album path to its album type id.
 */
public final class AlbumTypeKt {
    /**
     * The first marker matched, in this order, wins: 9, then 11, then 10. Anything else gives 7.
     */
    public static final int albumTypeOf(String str) {
        Intrinsics.f(str, "<this>");
        return StringsKt.u(str, "VIDEO_ALBUMS/Videos", false, 2, null) ? 9 : StringsKt.u(str, "RECYCLE_BIN/RecycleBin", false, 2, null) ? 11 : StringsKt.u(str, "FAVOURITE/Favourite", false, 2, null) ? 10 : 7;
    }
}
