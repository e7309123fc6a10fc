/*
 * Orders albums by a rank taken from their path, so ordinary folders come first, AI group folders
 * next and the Other Albums entry last.
 */
package app.album.source

import app.album.FolderItem

internal class AlbumGroupComparator : Comparator<FolderItem> {

    override fun compare(
        o1: FolderItem,
        o2: FolderItem
    ): Int {
        return compareValues(groupRank(o1.path), groupRank(o2.path))
    }

    /**
     * A lower rank sorts earlier: -1 for plain paths, 0 for any path containing the group marker,
     * and Int.MAX_VALUE only for an exact match.
     */
    private fun groupRank(path: String): Int {
        return when {
            path.contains("AI_GROUP_PATH/Groups", ignoreCase = false) -> 0
            path == "OTHER_ALBUMS/Other Albums" -> Int.MAX_VALUE
            else -> -1
        }
    }
}
