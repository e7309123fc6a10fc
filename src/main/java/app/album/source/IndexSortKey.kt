/*
 * Gives a sort key equal to the group's position in the given path list.
 */
package app.album.source

import app.data.room.GroupItem

internal class IndexSortKey(private val paths: List<String>) : (GroupItem) -> Comparable<*> {

    override fun invoke(item: GroupItem): Comparable<*> {
        val idx = paths.indexOf(item.group.path)
        // A path not in the list gets Int.MAX_VALUE, so it sorts after all listed paths.
        return if (idx >= 0) idx else Int.MAX_VALUE
    }
}
