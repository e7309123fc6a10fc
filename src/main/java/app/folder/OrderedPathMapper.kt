/*
 * Reorders album items by the order values of the view model's selected items, matched by path;
 * with no selection, the list comes back unchanged.
 */
package app.folder

import app.album.AlbumItem
import app.data.room.ComparisonData

internal class OrderedPathMapper(private val viewModel: PhotoViewModel) : Function1<List<AlbumItem>, List<AlbumItem>> {
    override fun invoke(list: List<AlbumItem>): List<AlbumItem> {
        val comparisonData = this.viewModel.peekSelectedItems()
        val orderByPath: Map<String?, Int> = if (comparisonData.isNotEmpty()) {
            val map = HashMap<String?, Int>()
            for (data in comparisonData) {
                // If a path appears more than once, the order from its last entry wins.
                map[data.path] = data.order
            }
            map
        } else {
            mapOf<String?, Int>()
        }
        // Example: orders a→2 and b→1 turn [a, b] into [b, a]; sortedWith is stable, so items with
        // equal orders keep their relative positions.
        return if (orderByPath.isNotEmpty()) list.sortedWith(PathOrderComparator(orderByPath)) else list
    }
}
