/*
 * Streams an album's items into a LiveData scope, emitting a cached copy first and then live query
 * results. invoke builds a cache key and, when the caller's pending flag is set, launches a single
 * cache load. It then collects either the StatePair source flow or one built flow. Each fresh list
 * is written to cache, cancels the cache-load scope, and is emitted. buildAlbumFlow combines the
 * item query with the DAO selection flow, filters items by media type and by excluded folders,
 * then groups them through the data source.
 */
package app.album.source

import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.asFlow
import app.album.AlbumItem
import app.album.FolderItem
import app.data.room.FavouriteItem
import app.gallery.CacheStorage
import app.gallery.MediaType
import app.gallery.StorageUtils
import app.settings.StatePair
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

/**
 * pending is a mutable flag shared with the caller; it is cleared after the first cache load so
 * later invocations skip the cache.
 */
internal class AlbumLoadBlock(
    private val path: String,
    private val keepImages: Boolean,
    private val keepVideos: Boolean,
    private val pending: Ref.BooleanRef,
    private val source: Flow<StatePair?>?,
    private val ds: AlbumDataSource,
    private val cacheFlag: Boolean,
    private val useBilling: Boolean,
    private val showHidden: Boolean,
) {

    suspend operator fun invoke(collector: LiveDataScope<List<AlbumItem>>): Any? {
        // Cache key built from the album path and the media type filters
        val key = (path + "/" + keepImages + "/" + keepVideos).hashCode().toString()
        // This scope holds only the cache load, so the first fresh list can cancel it.
        val scope = CoroutineScope(Dispatchers.IO)
        if (pending.element) {
            scope.launch { ds.loadAlbumCache(key, collector, cacheFlag) }
            pending.element = false
        }
        val src = source
        if (src != null) {
            // collectLatest drops the flow built for an older StatePair when a new one arrives, so
            // only the newest state feeds the collector.
            src.collectLatest { st ->
                val active = if (st != null && st.flag) st else null
                buildAlbumFlowFor(useBilling, ds, path, showHidden, keepImages, keepVideos, active)
                    .collectLatest { list ->
                        CoroutineScope(Dispatchers.IO).launch { CacheStorage.storeObject(ds.context, key, list) }
                        // Cancelling stops a cache load that is still running, so stale cached
                        // data cannot be emitted after the fresh list.
                        scope.cancel()
                        collector.emit(list)
                    }
            }
            // Reached only when the source flow completes, because collectLatest suspends until
            // then.
            return kotlin.Unit
        } else {
            // Without a source flow, the list is built once with no StatePair applied.
            buildAlbumFlow(useBilling, ds, path, showHidden, keepImages, keepVideos, null)
                .collectLatest { list ->
                    CoroutineScope(Dispatchers.IO).launch { ds.saveAlbumCache(key, list) }
                    scope.cancel()
                    collector.emit(list)
                }
            return kotlin.Unit
        }
    }

    companion object {
        suspend fun buildAlbumFlowFor(
            useBilling: Boolean,
            ds: AlbumDataSource,
            folder: String,
            showHidden: Boolean,
            keepImages: Boolean,
            keepVideos: Boolean,
            source: StatePair?
        ): Flow<List<AlbumItem>> = buildAlbumFlow(useBilling, ds, folder, showHidden, keepImages, keepVideos, source)

        private suspend fun buildAlbumFlow(
            useBilling: Boolean,
            ds: AlbumDataSource,
            folder: String,
            showHidden: Boolean,
            keepImages: Boolean,
            keepVideos: Boolean,
            source: StatePair?
        ): Flow<List<AlbumItem>> {
            val billingFlow = if (useBilling) {
                // With billing on, the folder argument is not used; each name from the billing
                // thumbnail source restarts the query for that name.
                ds.thumbnailSource.observeBillingName(1).asFlow().flatMapLatest { name -> ds.queryItems(name, source) }
            } else {
                ds.queryItems(folder, source)
            }
            val filterSel = ds.getItemDao().observeSelection(showHidden)
            // combine reruns the block whenever either the items or the selection change, using
            // the latest value of both.
            return combine(billingFlow, filterSel) { v, w2 ->
                // Aggregate albums leave out items whose folder passes the storage check
                val excluded = if (folder.startsWith("AI_FACE/People") || folder.startsWith("AI_FACE/Places") ||
                    folder.startsWith("VIDEO_ALBUMS/Videos") || folder.startsWith("ALL_SINGLE_FOLDER_PATH/All Medias")) {
                    val billing = ds.thumbnailSource.loadBilling(1)
                    // Nothing is excluded when billing is missing or set to show hidden items.
                    if (billing != null && !billing.isShowHidden) {
                        val grouped = v.groupBy { (it as FavouriteItem).roomItem.parentPath }
                        val folders = grouped.keys.map { FolderItem().apply { withPath(it) } }
                        val filtered = ArrayList(folders).filter { (it as FolderItem).isDirectory && StorageUtils.isInStoragePaths(it.path) }
                        ArrayList(filtered.map { it.path })
                    } else ArrayList<String>()
                } else ArrayList<String>()

                val typedWithinKeep = ArrayList(v.filter { item ->
                    val t = (item as FavouriteItem).roomItem.type
                    // UNKNOWN counts as image content. With keepImages false and keepVideos true,
                    // only VIDEO items stay, so a GIF is dropped.
                    val isContentImage = t == MediaType.IMAGE || t == MediaType.GIF || t == MediaType.RAW || t == MediaType.EXIF || t == MediaType.UNKNOWN
                    val isContentVideo = t == MediaType.VIDEO
                    ((keepImages && isContentImage) || (keepVideos && isContentVideo))
                })
                val notExcluded = ArrayList(typedWithinKeep.filter { !excluded.contains((it as FavouriteItem).roomItem.parentPath) })
                val result = ArrayList<AlbumItem>()
                // Grouping into AlbumItems is delegated to groupItems, which receives the folder
                // and the current selection.
                val converted = ds.groupItems(notExcluded, folder, w2)
                result.addAll(converted)
                result
            }
        }
    }
}
