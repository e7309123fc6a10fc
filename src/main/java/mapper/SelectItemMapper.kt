/*
 * Builds a SelectRoomItem from an album item's path, media type, modification time, folder and
 * display name, passing the pick flag through unchanged.
 */
package mapper

import app.album.AlbumItem
import app.data.room.SelectRoomItem
import app.ui.activityutils.PathUtils
import java.io.File

/** Turns a picked album item into its row of selectRoomTableItems2. */
object SelectItemMapper {
    fun toSelectRoomItem(item: AlbumItem, pickPhotos: Boolean): SelectRoomItem {
        val file = File(item.getPath())
        // A path with no parent folder stores an empty folder path and an empty folder name.
        val parent = file.parentFile
        return SelectRoomItem(
            null, item.getPath(), PathUtils.getMediaType(item.getPath()), item.lastModified, -1L,
            parent?.path ?: "", parent?.name ?: "", item.getDisplayName(), pickPhotos, 0L, null
        )
    }
}
