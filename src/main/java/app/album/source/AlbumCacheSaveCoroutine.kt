/*
 * Stores an album's item list in CacheStorage under the given key; albums whose albumItems is null
 * are not written.
 */
package app.album.source

import app.gallery.CacheStorage

internal suspend fun saveAlbumCache(
    source: AlbumDataSource,
    key: String,
    album: AlbumWithOther
) {
    val items = album.albumItems
    if (items != null) {
        CacheStorage.storeObject(source.context, key, items)
    }
}
