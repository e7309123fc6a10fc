/*
 * Sort key for groups from their stored order value. Groups with no entry or an order of zero or
 * below get Int.MAX_VALUE as a Long, so they sort after all ordered groups.
 */
package app.album.source

import app.data.room.GroupItem
import app.data.room.RoomMainAndPin

internal class SizeSortKey(private val orders: List<RoomMainAndPin>) : (GroupItem) -> Comparable<*> {

    override fun invoke(group: GroupItem): Comparable<*> {
        var order = orders.find { it.path == group.group.path }?.order ?: 0L
        if (order <= 0L) {
            order = Int.MAX_VALUE.toLong()
        }
        // The key is always a Long, so keys from this class compare with each other without mixing
        // types.
        return order
    }
}
