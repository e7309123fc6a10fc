/*
 * Yields null at once for paths outside AI_FACE/People, or when the album cannot be loaded.
 * Otherwise it emits a MediaInfo each time the face items change, always reusing the album's path,
 * face and size.
 */
package app.album.source

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.data.room.MediaInfo

fun parentLoaderProducer(path: String, source: AlbumDataSource): LiveData<MediaInfo?> = liveData {
    if (!path.contains("AI_FACE/People")) {
        emit(null)
        return@liveData
    }
    // The first path segment after the people prefix is the people id
    val parentId = path.substringAfter("AI_FACE/People")
        .removePrefix("/").split("/")[0].toLongOrNull() ?: 0L
    // A path such as AI_FACE/People/42/a.jpg gives parentId 42. A missing or non-numeric segment
    // gives 0.
    val showAlbum = source.getAlbumHelper().loadAlbum(parentId) ?: run {
        emit(null)
        return@liveData
    }
    source.getAlbumHelper().observeFaceItems(parentId).collect { info ->
        emit(info?.let {
            MediaInfo(it.id, it.name, showAlbum.path ?: "", showAlbum.face, showAlbum.size)
        })
    }
}
