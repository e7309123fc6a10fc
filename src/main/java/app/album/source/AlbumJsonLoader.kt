/*
 * Emits a quick first album list from the cache, or placeholders if nothing is cached yet, before
 * the live data arrives.
 */
package app.album.source

import androidx.lifecycle.LiveDataScope
import app.album.FolderItem
import app.gallery.CacheStorage
import com.google.gson.Gson

internal suspend fun loadAlbumJson(
    source: AlbumDataSource,
    key: String,
    collector: LiveDataScope<AlbumWithOther>
) {
    try {
        val extraction = CacheStorage.retrieveObject(source.context, key)
        if (extraction == null) {
            // Nothing cached yet: emit a few placeholder albums
            val random = List((9..15).random()) {
                FolderItem().apply { withPath("N/A") }
            }.toMutableList() as ArrayList<FolderItem>
            collector.emit(AlbumWithOther(random, emptyMap()))
            return
        }
        val token = AlbumFolderTypeToken()
        val gson = Gson()
        // The cached object is parsed from its string form as a Gson list of FolderItem, using the
        // type from AlbumFolderTypeToken.
        val json = gson.fromJson<ArrayList<FolderItem>>(extraction.toString(), token.type)
        collector.emit(AlbumWithOther(json, emptyMap()))
    } catch (e: Exception) {
        return
    }
}
