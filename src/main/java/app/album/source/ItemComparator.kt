/*
 * Sorts favourite items by customTime in descending order; right is compared to left, so null
 * times sort last.
 */
package app.album.source

import app.data.room.FavouriteItem

class ItemComparator : Comparator<FavouriteItem> {
    override fun compare(left: FavouriteItem, right: FavouriteItem): Int {
        return compareValues(right.roomItem.customTime, left.roomItem.customTime)
    }
}
