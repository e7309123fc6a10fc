/*
 * Builds a FolderItem from a file's absolute path and returns the result of withPath.
 */
package app.album.source

import app.album.FolderItem
import java.io.File

internal object FileToAlbumMapper : (File) -> FolderItem {

    override fun invoke(value: File): FolderItem {
        val item = FolderItem()
        return item.withPath(value.absolutePath)
    }
}
