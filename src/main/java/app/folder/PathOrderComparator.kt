/*
 * Compares album items by the order looked up for their paths; compareValues sorts items with no
 * entry, or null items, first.
 */
package app.folder

import app.album.AlbumItem

class PathOrderComparator(private val orderByPath: Map<String?, Int>) : Comparator<AlbumItem> {
    override fun compare(a: AlbumItem?, b: AlbumItem?): Int {
        val first = this.orderByPath[a?.getPath()]
        val second = this.orderByPath[b?.getPath()]
        return compareValues(first, second)
    }
}
