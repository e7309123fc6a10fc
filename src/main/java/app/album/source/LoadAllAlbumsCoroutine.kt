/*
 * Builds the LiveData of all albums for one configuration. It may first emit a cached or
 * placeholder list once, then keeps emitting fresh values built from five database and folder
 * flows. Each fresh value goes through collectAlbum, which caches it under the same key, stops the
 * cache load and emits it.
 */
package app.album.source

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.gallery.AlbumType
import app.gallery.MediaType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

fun AlbumDataSource.loadAllAlbums(
    albumType: AlbumType,
    includeHidden: Boolean,
    loaderOption: Boolean,
    showCache: Ref.BooleanRef,
    mediaTypes: Array<MediaType>,
    showOther: Boolean,
    context: CoroutineContext,
): LiveData<AlbumWithOther> {
    return liveData(context) {
        // Cache key for the last album list of this configuration
        val key = "${albumType.name}/${includeHidden}/$loaderOption".hashCode().toString()
        val scope = CoroutineScope(Dispatchers.IO)
        // The ref is consumed here and reset to false, so later calls that share it skip the cache
        // load.
        if (showCache.element) {
            scope.launch {
                loadAlbumJson(this@loadAllAlbums, key, this@liveData)
            }
            showCache.element = false
        }
        val rootPath = Environment.getExternalStorageDirectory().absolutePath
        val groupItems = loadBucketFolders().values.toList()
        // Bucket folder paths are sorted by their last name segment before they are handed to the
        // continuation.
        val sortedGroups = groupItems.sortedWith(FileNameComparator())
        // The result emits again whenever any source changes, once each source has emitted at
        // least once. Settings and the recycled count are paired first so that only five flows are
        // combined.
        val flows = combine(
            getAlbumDao().getAlbumsOf(*mediaTypes),
            getAlbumDao().countOf(MediaType.VIDEO),
            getAlbumDao().getAll(),
            getAlbumDao().countAll(),
            getFolderSource().loadMainAndSetting().combine(getAlbumDao().countRecycled(), ::Pair)
        ) { folders, videos, favourites, all, (mainAndSetting, recycled) ->
            AlbumLoadContinuation(
                showOther,
                albumType,
                this@loadAllAlbums,
                loaderOption,
                sortedGroups,
                rootPath
            )(folders, videos, favourites, all, mainAndSetting, recycled)
        }
        flows.collect {
            collectAlbum(this@loadAllAlbums, key, scope, this@liveData, it)
        }
    }
}
