/*
 * Sort key for groups: the parent path name, lowercased with Locale.ROOT so the order does not
 * depend on case.
 */
package app.album.source

import app.data.room.GroupItem
import java.util.Locale

internal object NameSortKey : (GroupItem) -> Comparable<*> {

    override fun invoke(value: GroupItem): Comparable<*> {
        return value.group.parentPathName.lowercase(Locale.ROOT)
    }
}
