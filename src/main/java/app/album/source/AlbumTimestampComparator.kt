/*
 * Orders albums by their stored order value, highest first, and puts albums with no positive order
 * after all ordered ones.
 */
package app.album.source

import app.album.FolderItem
import app.data.room.RoomMainAndPin

internal class AlbumTimestampComparator(private val orders: List<RoomMainAndPin>) :
    Comparator<FolderItem> {

    override fun compare(o1: FolderItem, o2: FolderItem): Int {
        // The two orders are read swapped (o2 first), which reverses the order. With o1=5 and
        // o2=3, compareValues(3, 5) is negative, so o1 sorts first. Null counts as smallest, so an
        // unordered o2 also puts o1 first.
        val a =
            orders.find { it.path == o2.path }?.order?.takeIf { it > 0L }
        val b =
            orders.find { it.path == o1.path }?.order?.takeIf { it > 0L }
        return compareValues(a, b)
    }
}
