/*
 * Orders albums by name without regard to case; Locale.ROOT keeps the lowercasing the same on
 * every device locale.
 */
package app.album.source

import app.album.FolderItem
import java.util.Locale

internal class AlbumNameComparator : Comparator<FolderItem> {

    override fun compare(o1: FolderItem, o2: FolderItem): Int {
        return compareValues(o1.name.lowercase(Locale.ROOT), o2.name.lowercase(Locale.ROOT))
    }
}
