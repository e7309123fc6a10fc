/*
 * Loads media items from a Room DAO and from MediaStore and shapes them into lists for the gallery
 * screens. queryItems turns a parent path into one of several DAO flow queries, each filtered by a
 * lowercased label pattern, and groupItems converts the resulting FavouriteItems into AlbumItems
 * with date section headers between them. addAlbumItem and addAlbumEntry build FolderItem lists
 * from GroupItem previews. getAlbumItems and getAlbumsByType wrap loader blocks in LiveData that
 * runs on Dispatchers.IO. Album lists are saved to CacheStorage and read back with Gson, so a
 * screen can show earlier results before a fresh load finishes.
 */
package app.album.source

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
import android.provider.MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO
import android.text.format.DateUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import app.album.AlbumItem
import app.album.FolderItem
import com.talrevex.gallery.database.roomdao.MainRoomDatabase
import app.face.dao.FolderDao
import app.face.dao.ItemDao
import app.data.room.FavouriteItem
import app.data.room.GroupItem
import app.data.room.MediaInfo
import app.data.room.RoomItem
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R
import app.gallery.AlbumType
import app.gallery.CacheStorage
import app.gallery.MediaType
import app.gallery.StorageUtils
import app.settings.SettingsManager
import app.settings.StatePair
import app.ui.activityutils.AttributeResolver
import utils.DateParser
import java.io.File
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

class AlbumDataSource(internal val context: Context) {

    /**
     * Fetched from MainRoomDatabase.getInstance on first access only. Kotlin's default lazy is
     * synchronized, so concurrent first calls from IO threads get the same instance.
     */
    private val albumDao: ItemDao by lazy {
        MainRoomDatabase.getInstance(context).getAiPeoplesBindDao()
    }

    private val itemDao: FolderDao by lazy {
        MainRoomDatabase.getInstance(context).getSettingDao()
    }

    private val albumHelper: FaceDataSource by lazy {
        FaceDataSource(context)
    }

    /**
     * Internal rather than private so it can also be read directly; getThumbnailSource returns the
     * same lazy instance.
     */
    internal val thumbnailSource: RoomBillingRepository by lazy {
        RoomBillingRepository(context)
    }

    private val folderSource: MainAndPinDaoSource by lazy {
        MainAndPinDaoSource(context)
    }

    private val settings: SettingsManager by lazy {
        SettingsManager.getInstance(context)
    }

    /**
     * The label pattern is trimmed, lowercased and wrapped in % wildcards, so a label of " Beach "
     * becomes "%beach%". A null statePair or a null label falls back to a bare "%".
     */
    internal fun queryItems(
        parentPath: String,
        statePair: StatePair?
    ): kotlinx.coroutines.flow.Flow<List<FavouriteItem>> {
        val labelQuery = if (statePair != null) {
            statePair.getLabel()?.let { "%${it.lowercase(Locale.ROOT).trim()}%" } ?: "%"
        } else {
            "%"
        }

        val flow: kotlinx.coroutines.flow.Flow<List<FavouriteItem>> = when {
            // Exact matches on the fixed virtual paths are checked before the prefix cases, so
            // these paths never reach the folder query.
            parentPath == "ALL_SINGLE_FOLDER_PATH/All Medias" -> getAlbumDao().getAllItems(labelQuery)
            parentPath == "VIDEO_ALBUMS/Videos" -> getAlbumDao().getItemsByType(MediaType.VIDEO, labelQuery)
            parentPath == "FAVOURITE/Favourite" -> getAlbumDao().getFavouriteItems(labelQuery)
            parentPath == "PRIVATE_MEDIA/Private" -> getAlbumDao().getPrivateItems(labelQuery)
            parentPath == "RECYCLE_BIN/RecycleBin" -> getAlbumDao().getRecycleBinItems(labelQuery)

            parentPath.startsWith("AI_FACE/People") -> {
                val personPart = parentPath.removePrefix("AI_FACE/People").removePrefix("/")
                // "AI_FACE/People/42/x" loses its prefix and leading slash to give "42/x", and its
                // first segment yields 42. A missing or non-numeric id becomes -1.
                val personId = personPart.split("/")[0].toLongOrNull() ?: -1L
                getAlbumDao().getItemsByPerson(personId, labelQuery)
            }

            parentPath.startsWith("AI_FACE/Places") -> {
                val placePart = parentPath.removePrefix("AI_FACE/Places").removePrefix("/")
                // Everything after the prefix is passed on as the place key, including any further
                // slashes: "AI_FACE/Places/Paris/x" gives "Paris/x".
                getAlbumDao().getItemsByPlace(placePart, labelQuery)
            }

            else -> {
                // Any other path is treated as a folder. It is lowercased and given only a leading
                // %, so "/storage/DCIM" becomes "%/storage/dcim".
                getAlbumDao().getItemsInFolder("%${parentPath.lowercase(Locale.ROOT)}", labelQuery)
            }
        }

        return flow
    }

    fun getAlbumItems(
        parentPath: String,
        loadImages: Boolean,
        loadVideos: Boolean,
        includeHidden: Boolean,
        applyStateFilter: Boolean,
        groupByFolder: Boolean,
        includeNonCached: Boolean,
        statePairFlow: kotlinx.coroutines.flow.Flow<StatePair>?,
        coroutineContext: CoroutineContext
    ): LiveData<List<AlbumItem>> {
        // includeNonCached is boxed in a Ref.BooleanRef so the block holds a mutable flag. Changes
        // made inside the block do not write back to requireSubfolders.
        var requireSubfolders = includeNonCached
        val block = AlbumLoadBlock(parentPath, loadImages, loadVideos, Ref.BooleanRef().apply { element = requireSubfolders }, statePairFlow, this, groupByFolder, applyStateFilter, includeHidden)
        // With timeoutInMs 0, the block is cancelled as soon as the LiveData has no active
        // observers, and it runs again when an observer becomes active.
        return liveData(context = coroutineContext + kotlinx.coroutines.Dispatchers.IO, timeoutInMs = 0L) { block(this) }
    }

    fun getAlbumsByType(
        albumType: AlbumType,
        loadImages: Boolean,
        loadVideos: Boolean,
        includePinned: Boolean,
        coroutineContext: CoroutineContext,
        singleFolder: Boolean = false
    ): LiveData<AlbumWithOther> {
        // Images only gives five types: IMAGE, UNKNOWN, GIF, RAW and EXIF. Videos only gives just
        // VIDEO, both flags together give all six, and neither gives an empty array.
        val mediaTypes: Array<MediaType> =
            when {
                loadImages && loadVideos -> arrayOf(
                    MediaType.IMAGE,
                    MediaType.VIDEO,
                    MediaType.UNKNOWN,
                    MediaType.GIF,
                    MediaType.RAW,
                    MediaType.EXIF
                )
                loadImages -> arrayOf(
                    MediaType.IMAGE,
                    MediaType.UNKNOWN,
                    MediaType.GIF,
                    MediaType.RAW,
                    MediaType.EXIF
                )
                loadVideos -> arrayOf(MediaType.VIDEO)
                else -> emptyArray<MediaType>()
            }

        // includePinned is boxed in the same way as in getAlbumItems, and the IO dispatcher is
        // added to the caller's context.
        return loadAllAlbums(
            albumType,
            loadImages,
            loadVideos,
            Ref.BooleanRef().apply { element = includePinned },
            mediaTypes,
            singleFolder,
            coroutineContext + kotlinx.coroutines.Dispatchers.IO
        )
    }

    fun observeFolders(parentPath: String): LiveData<MediaInfo?> = parentLoaderProducer(parentPath, this)


    /**
     * Builds a flat list in which each date section's header, when headers are enabled, comes
     * right before that section's items. groupBy keeps the order in which labels first appear, so
     * sections follow the input order.
     */
    internal fun groupItems(
        items: List<FavouriteItem>,
        containingPath: String,
        pathFilter: List<String>
    ): List<AlbumItem> {
        val result = mutableListOf<AlbumItem>()
        var sortedItems = items

        if (containingPath == "RECYCLE_BIN/RecycleBin") {
            // The items are changed in place, because apply returns the same objects. customTime
            // is taken from a date parsed out of displayName, falling back to dateTaken, and the
            // list is then sorted with ItemComparator.
            sortedItems = sortedItems
                .map {
                    it.apply {
                        roomItem.customTime =
                            DateParser.parseDateOrNull(roomItem.displayName)
                                ?: roomItem.dateTaken
                    }
                }
                .sortedWith(ItemComparator())
        }
        // Grouping by section
        val grouped = sortedItems.groupBy { favItem ->
            val timestamp = if (containingPath == "RECYCLE_BIN/RecycleBin") favItem.roomItem.customTime else favItem.roomItem.dateTaken
            // A timestamp counts as Yesterday when adding one day lands on today. Otherwise a date
            // in the current year gets its short month name, such as "Mar", and an older date also
            // gets its year, such as "Mar, 2020". If the month name is null, the label is either
            // empty or just the year.
            when {
                DateUtils.isToday(timestamp) -> "Today"
                DateUtils.isToday(timestamp + DateUtils.DAY_IN_MILLIS) -> "Yesterday"
                Calendar.getInstance().apply { time = Date(timestamp) }
                    .get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR) ->
                    Calendar.getInstance().apply { time = Date(timestamp) }
                        .getDisplayName(Calendar.MONTH, Calendar.SHORT, StorageUtils.getAppLocale()).orEmpty()

                else -> {
                    val cal = Calendar.getInstance().apply { time = Date(timestamp) }
                    "${cal.getDisplayName(Calendar.MONTH, Calendar.SHORT, StorageUtils.getAppLocale())?.let { "$it, " }.orEmpty()}${
                        cal.get(Calendar.YEAR)
                    }"
                }
            }
        }

        for ((label, groupItems) in grouped) {
            // This setting is read again for each group. The value "-1" turns off section headers
            // entirely.
            val useAlbums = settings.getTimeline() != "-1"
            val albumGroup : AlbumItem? = if (useAlbums) {
                when (label) {
                    "Today" -> AlbumItem.createNamed(label).apply { titleRes = R.string.time_today }
                    "Yesterday" -> AlbumItem.createNamed(label).apply { titleRes = R.string.time_yesterday }
                    else -> AlbumItem.createNamed(label)
                }
            } else null

            // Items for which fromRoomItem returns null are dropped. Each remaining item gets its
            // favourite flag through setVisible and is pinned when its path appears in pathFilter.
            val roomItems: List<AlbumItem> = groupItems.mapNotNull { favItem ->
                AlbumItem.fromRoomItem(favItem.roomItem)?.apply {
                    setVisible(favItem.isFavourite)
                    setPinned(pathFilter.contains(getPath()))
                }
            }

            if (useAlbums && albumGroup != null) {
                // A header is pinned when every item under it is pinned, or when no items survived
                // the conversion.
                albumGroup.setPinned(roomItems.isEmpty() || roomItems.all { it.isPinned })
                result += albumGroup
            }
            result += roomItems
        }

        return result
    }

    // Adds a folder entry holding the cover item followed by null placeholders for the remaining items
    internal fun addAlbumItem(result: MutableList<FolderItem>, preview: GroupItem) {
        val parent = preview.group.parentPath
        val count = preview.itemCount

        val albumItem = FolderItem().apply {
            withPath(parent)
        }

        val dummyAlbum: List<AlbumItem?> = buildList {
            add(AlbumItem.fromFilePath(preview.group.path))
            repeat(count.toInt() - 1) { add(null) }
        }

        albumItem.entries.addAll(dummyAlbum)
        result.add(albumItem)
    }

    // Adds the cover item to the folder entry for the given path, creating the entry if needed
    internal fun addAlbumEntry(result: MutableList<FolderItem>, preview: GroupItem, path: String) {
        // This is a linear search by path, so previews that share a path are collected into the
        // first matching entry.
        val entry = result.find { it.path == path }
        val coverPath = AlbumItem.fromFilePath(preview.group.path)

        if (entry == null) {
            result.add(FolderItem().apply {
                withPath(path)
                entries.add(coverPath)
                // The title resource is set only when the entry is created, and only for the Other
                // Albums path.
                if (path == "OTHER_ALBUMS/Other Albums") {
                    withCount(R.string.other_albums)
                }
            })
        } else {
            entry.entries.add(coverPath)
        }
    }

    suspend fun insertItems(items: List<RoomItem>): List<Long> {
        return getAlbumDao().insertItems(items)
    }

    /**
     * newPathValue may be null and is passed to the DAO as it is.
     */
    suspend fun renameItem(oldPathValue: String, newPathValue: String?) {
        getAlbumDao().updatePath(oldPathValue, newPathValue)
    }

    fun saveItem(item: RoomItem) {
        getAlbumDao().saveItem(item)
    }

    suspend fun getItemById(id: Long): RoomItem? {
        return getAlbumDao().getItemById(id)
    }

    /**
     * Maps each MediaStore bucket id to the parent directory of one image or video file in that
     * bucket. Without storage permission it returns an empty map and does not query.
     */
    internal fun loadBucketFolders(): HashMap<Long, String> {

        if (!AttributeResolver.hasStoragePermission(context))
            return HashMap()

        val collection: Uri = MediaStore.Files.getContentUri(StorageUtils.getVolumeName())
        val bucketPaths = HashMap<Long, String>()
        val selectionArgs = arrayOf(MEDIA_TYPE_IMAGE.toString(), MEDIA_TYPE_VIDEO.toString())

        // On Android R and later, the Bundle query groups rows by bucket_id, giving one row per
        // bucket. The older query has no grouping, so its loop keeps only the first path seen for
        // each bucket.
        if (StorageUtils.isROrLater()) {
            val queryArgs = Bundle().apply {
                putString(ContentResolver.QUERY_ARG_SQL_GROUP_BY, "bucket_id")
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION, "media_type = ? OR media_type = ?")
                putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs)
            }

            val cursor = context.contentResolver.query(collection, arrayOf("bucket_id", "_data"), queryArgs, null)
            if (cursor?.moveToFirst() == true) {
                do {
                    val bucketId = cursor.getLong(0)
                    val path = cursor.getString(1)
                    bucketPaths[bucketId] = File(path).parent
                } while (cursor.moveToNext())
            }
            cursor?.close()
        } else {
            // Use fallback query for older API levels
            val cursor = context.contentResolver.query(
                collection,
                arrayOf("bucket_id", "_data"),
                "media_type = ? OR media_type = ?",
                selectionArgs,
                null
            )
            if (cursor?.moveToFirst() == true) {
                do {
                    val bucketId = cursor.getLong(0)
                    if (!bucketPaths.containsKey(bucketId)) {
                        val path = cursor.getString(1)
                        bucketPaths[bucketId] = File(path).parent
                    }
                } while (cursor.moveToNext())
            }
            cursor?.close()
        }

        return bucketPaths
    }

    fun getContext(): Context = context

    /**
     * These accessors return the lazy fields, so calling one for the first time creates the
     * underlying object.
     */
    suspend fun getAllItemIds(): List<Long> =
        getAlbumDao().getAllItemIds()

    internal fun getAlbumDao(): ItemDao = albumDao

    internal fun getAlbumHelper(): FaceDataSource = albumHelper

    fun getThumbnailSource(): RoomBillingRepository = thumbnailSource

    internal fun getFolderSource(): MainAndPinDaoSource = folderSource

    internal fun getItemDao(): FolderDao = itemDao

    // Emits the cached album list, or skeleton placeholders when nothing is cached
    internal suspend fun loadAlbumCache(
        cacheKey: String,
        collector: LiveDataScope<List<AlbumItem>>,
        createDefaultList: Boolean
    ) {
        // The cached object is turned into a string and decoded by Gson as an ArrayList of
        // AlbumItem, using a TypeToken so the generic element type is kept.
        try {
            val cachedObject = CacheStorage.retrieveObject(getContext(), cacheKey)

            if (cachedObject != null) {
                val json = cachedObject.toString()
                val type = object : com.google.gson.reflect.TypeToken<ArrayList<AlbumItem>>() {}.type
                val cachedItems = com.google.gson.Gson().fromJson<ArrayList<AlbumItem>>(json, type)
                collector.emit(cachedItems)
            } else if (createDefaultList) {
                // filterNotNull removes the random runs of null slots before emitting, so exactly
                // four items with blank names are emitted.
                val albumCollection = ArrayList<AlbumItem?>(8)
                albumCollection.add(AlbumItem.createNamed(""))
                albumCollection += arrayOfNulls<AlbumItem?>((3..8).random())
                albumCollection.add(AlbumItem.createNamed(""))
                albumCollection += arrayOfNulls<AlbumItem?>((4..8).random())
                albumCollection.add(AlbumItem.createNamed(""))
                albumCollection += arrayOfNulls<AlbumItem?>((2..8).random())
                albumCollection.add(AlbumItem.createNamed(""))
                albumCollection += arrayOfNulls<AlbumItem?>((4..8).random())
                collector.emit(albumCollection.filterNotNull())
            }
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (_: Exception) {
        }
    }

    /**
     * Stores the list under the same key that loadAlbumCache reads back.
     */
    internal suspend fun saveAlbumCache(cacheKey: String, dataToCache: List<AlbumItem>) {
        CacheStorage.storeObject(getContext(), cacheKey, dataToCache)
    }
}
