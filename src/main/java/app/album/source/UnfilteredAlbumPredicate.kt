/*
 * Keeps an item only when it is a directory and hidden albums are not shown, meaning settings are
 * null or isShowHidden is false. When isShowHidden is true, every item is rejected.
 */
package app.album.source

import app.album.FolderItem
import app.data.room.RoomSettings

internal class UnfilteredAlbumPredicate(private val settings: RoomSettings?) :
    (FolderItem) -> Boolean {

    override fun invoke(value: FolderItem): Boolean {
        return (settings == null || !settings.isShowHidden) && value.isDirectory
    }
}
