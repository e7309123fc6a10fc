/*
 * Reads face, place and status records from the Room database and turns them into FolderItem lists
 * for album screens. These lists are exposed as LiveData built on Dispatchers.IO. Each list
 * builder subscribes to a DAO Flow and drops items under hidden folders, according to the settings
 * row loaded with id 1. It then wraps each record in a FolderItem whose path starts with
 * AI_FACE/People or AI_FACE/Places, with a cover AlbumItem followed by null slots for the
 * remaining count. The suspend methods pass label and face reads and writes straight to the DAOs.
 */
package app.album.source

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.talrevex.gallery.database.roomdao.MainRoomDatabase
import app.album.AlbumItem
import app.album.FolderItem
import app.face.model.AiPeople
import app.face.model.PeopleFilter
import app.face.model.PeopleLabel
import app.face.model.Person
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import app.gallery.StorageUtils
import java.io.File
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class FaceDataSource(context: Context) {

    /**
     * All four fields are lazy, so the database singleton is first requested only when a query or
     * write actually runs.
     */
    private val faceDao by lazy {
        MainRoomDatabase.getInstance(context).getSelectRoomDao()
    }

    private val albumDao by lazy {
        MainRoomDatabase.getInstance(context).getFavouriteDao()
    }

    private val placeDao by lazy {
        MainRoomDatabase.getInstance(context).getAiPeoplesBindDao()
    }

    private val preferences by lazy {
        RoomBillingRepository(context)
    }

    fun getAllFaces(
        showEmptyAlbum: Boolean,
        sort: Boolean,
        premium: Boolean,
        coroutineContext: CoroutineContext
    ): LiveData<List<FolderItem>> {
        // Copied into a local var captured by the block; once it is set false, the placeholders
        // are skipped if the liveData block runs again.
        var showPlaceholders = premium
        return liveData(Dispatchers.IO) {
            // A random number of "N/A" folders is shown once while the real list loads
            if (showPlaceholders) {
                // The nulls array only fixes the count; for example, a random 12 gives twelve N/A
                // folders.
                emit(arrayOfNulls<FolderItem>((9..15).random()).asList().map {
                    FolderItem().withPath("N/A")
                })
                showPlaceholders = false
            }
            // Each emission of the face Flow rebuilds the whole list, and collectLatest drops an
            // unfinished rebuild when a newer emission arrives; the block stays running while the
            // Flow is open.
            faceDao.getMatchFaces()
                .map { faces ->
                    var hiddenPaths: List<String> = emptyList()
                    val settings = preferences.loadBilling(1L)
                    // Faces inside hidden folders are skipped unless hidden folders are shown
                    if (settings != null && !settings.isShowHidden) {
                        // groupBy keys give each parent directory once, and FolderItem.isHidden
                        // decides which of them count as hidden; only their path strings are kept.
                        hiddenPaths = faces.groupBy { File(it.filepath).parent }.keys
                            .map { FolderItem().withPath(it) }
                            .filter { it.isHidden }
                            .map { it.path }
                    }
                    // Matching is a case-insensitive prefix test, so faces in subfolders of a
                    // hidden directory are dropped too. distinct then removes records that are
                    // equal by their own equals.
                    faces.asSequence()
                        .filterNot { matchFace -> hiddenPaths.any { matchFace.filepath.startsWith(it, true) } }
                        .distinct()
                        .map {
                            FolderItem().apply {
                                withPath("AI_FACE/People/" + it.faceId + "/" + it.faceName)
                                // The cover is null when fromFilePath yields null, and bounds
                                // pairs the single face value with the record's size. With
                                // faceSize 4, the entries end as the cover plus three nulls; a
                                // faceSize of 0 or 1 adds none.
                                entries.add(AlbumItem.fromFilePath(it.filepath)?.apply {
                                    bounds = Pair(arrayOf(it.face), it.size)
                                })
                                // Remaining face count is represented by empty slots
                                (1 until it.faceSize).forEach { entries.add(null) }
                            }
                        }
                        .filterNot { it.entries.isNullOrEmpty() }
                        .sortedBy { it.label?.lowercase(Locale.ROOT) }
                        .toList()
                }
                .collectLatest { emit(it) }
        }
    }

    fun getAllPlaces(premium: Boolean): LiveData<List<FolderItem>> {
        // Same one-time placeholder logic as getAllFaces.
        var showPlaceholders = premium
        return liveData(Dispatchers.IO) {
            // A random number of "N/A" folders is shown once while the real list loads
            if (showPlaceholders) {
                emit(arrayOfNulls<FolderItem>((9..15).random()).asList().map {
                    FolderItem().withPath("N/A")
                })
                showPlaceholders = false
            }
            // Each emission of the groups Flow rebuilds the list, and newer emissions cancel an
            // unfinished rebuild.
            placeDao.getGroups()
                .map { groups ->
                    var hiddenPaths: List<String> = emptyList()
                    val settings = preferences.loadBilling(1L)
                    // Places inside hidden folders are skipped unless hidden folders are shown
                    if (settings != null && !settings.isShowHidden) {
                        hiddenPaths = groups.groupBy { it.group.parentPath }.keys
                            .map { FolderItem().withPath(it) }
                            .filter { it.isHidden }
                            .map { it.path }
                    }
                    // Unlike faces, hiding here uses exact equality on parentPath, so a place in a
                    // subfolder of a hidden directory stays listed.
                    groups.filterNot { hiddenPaths.contains(it.group.parentPath) }
                        .map { group ->
                            FolderItem().apply {
                                withPath("AI_FACE/Places/" + group.group.locality)
                                // The cover comes from group.path, followed by itemCount minus one
                                // nulls; for example, an itemCount of 5 gives five entries.
                                entries.add(AlbumItem.fromFilePath(group.group.path))
                                (1 until group.itemCount).forEach { entries.add(null) }
                            }
                        }
                        .sortedBy { it.label?.lowercase(Locale.ROOT) }
                }
                .collectLatest { emit(it) }
        }
    }

    /**
     * Empty varargs skip the DAO call entirely; otherwise the labels are spread into a fresh array
     * for insertLabels.
     */
    suspend fun insertAlbums(vararg labels: Person) {
        if (labels.isNotEmpty()) {
            albumDao.insertLabels(arrayOf(*labels))
        }
    }

    /**
     * Hands the face and its group to one DAO call and returns that call's Long result.
     */
    suspend fun insertFaceItem(face: AiPeople, group: Person): Long =
        faceDao.insert(face, group)

    fun observeFaceItems(labelID: Long): Flow<AiPeople> = faceDao.observe(labelID)

    fun getMatchFaceGroup(
        showEmptyAlbum: Boolean,
        sort: Boolean,
        coroutineContext: CoroutineContext
    ): LiveData<List<FolderItem>> = liveData(Dispatchers.IO) {
        // combine emits only after all four Flows have emitted once. After that, it rebuilds the
        // list whenever any of them emits, using the latest value of each.
        combine(
            placeDao.getGroups(),
            faceDao.getMatchFaces(),
            placeDao.getStatusItems(StorageUtils.getWhatsAppStatusesPath()),
            placeDao.getStatusItems(StorageUtils.getBusinessStatusesPath())
        ) { groupItems, faceItems, whatsAppItems, businessItems ->
            val peopleFolders = faceItems.map { item ->
                FolderItem().apply {
                    // Unlike getAllFaces, this applies no hidden filtering, puts no faceId in the
                    // path and adds no null slots, so each person yields just one cover entry.
                    withPath("AI_FACE/People/" + item.faceName)
                    entries.add(AlbumItem.fromFilePath(item.filepath)?.apply {
                        bounds = Pair(arrayOf(item.face), item.size)
                    })
                }
            }
            // Each place likewise contributes only its cover AlbumItem.
            val placeFolders = groupItems.map { group ->
                FolderItem().apply {
                    withPath("AI_FACE/Places/" + group.group.locality)
                    entries.add(AlbumItem.fromFilePath(group.group.path))
                }
            }
            val albums = ArrayList<FolderItem>()
            // The People summary folder collects the first entry of each person folder, and
            // mapNotNull drops null covers.
            albums.add(FolderItem().apply {
                withPath("AI_FACE/People")
                setTitleRes(R.string.people_title)
                entries.addAll(peopleFolders.mapNotNull { it.entries?.firstOrNull() })
            })
            albums.add(FolderItem().apply {
                withPath("AI_FACE/Places")
                setTitleRes(R.string.places_title)
                entries.addAll(placeFolders.mapNotNull { it.entries?.firstOrNull() })
            })
            // Status folders are listed empty when the folder exists but has no items yet
            if (!whatsAppItems.isNullOrEmpty()) {
                // A status folder with viewType 1 is filled from the room items; any item that
                // fromRoomItem maps to null is dropped.
                albums.add(FolderItem().apply {
                    withPath(StorageUtils.getWhatsAppStatusesPath())
                    setViewType(1)
                    setTitleRes(R.string.status_title_whatsapp)
                    entries.addAll(whatsAppItems.mapNotNull { AlbumItem.fromRoomItem(it) })
                })
            } else if (File(StorageUtils.getWhatsAppStatusesPath()).exists()) {
                // If the directory exists but has no items, the folder is listed with no entries.
                // If the directory is missing, no folder is added.
                albums.add(FolderItem().apply {
                    withPath(StorageUtils.getWhatsAppStatusesPath())
                    setViewType(1)
                    setTitleRes(R.string.status_title_whatsapp)
                })
            }
            if (!businessItems.isNullOrEmpty()) {
                // Same pattern as the WhatsApp folder, using the business statuses path and title.
                albums.add(FolderItem().apply {
                    withPath(StorageUtils.getBusinessStatusesPath())
                    setViewType(1)
                    setTitleRes(R.string.status_title_whatsapp_business)
                    entries.addAll(businessItems.mapNotNull { AlbumItem.fromRoomItem(it) })
                })
            } else if (File(StorageUtils.getBusinessStatusesPath()).exists()) {
                albums.add(FolderItem().apply {
                    withPath(StorageUtils.getBusinessStatusesPath())
                    setViewType(1)
                    setTitleRes(R.string.status_title_whatsapp_business)
                })
            }
            // The result order is People, Places, then whichever status folders apply.
            albums
        }.collectLatest { emit(it) }
    }

    /**
     * The DAO result is cast to PeopleLabel?, so a null result passes through as null.
     */
    suspend fun loadAlbum(id: Long): PeopleLabel? = albumDao.getLabelById(id) as PeopleLabel?
    suspend fun loadAlbumItems(): List<Person> = albumDao.loadPeopleLabel(PeopleFilter.PEOPLE) as List<Person>
    /**
     * Both this and loadAlbumRecords pass PeopleFilter.UNKNOWN but call different DAO methods,
     * with results cast to different element types.
     */
    suspend fun loadAlbumSummaries(): List<Person> =
        albumDao.loadPeopleUnLabel(PeopleFilter.UNKNOWN) as List<Person>

    suspend fun loadAlbumRecords(): List<PeopleLabel> =
        albumDao.loadPeopleUnknown(PeopleFilter.UNKNOWN) as List<PeopleLabel>

    /**
     * Stores the given Person via saveLabel.
     */
    suspend fun updateAlbum(prevName: Person) {
        albumDao.saveLabel(prevName)
    }

    /**
     * Sets the name for the given faceId in a single DAO update.
     */
    suspend fun updateFaceName(faceName: String, faceId: Long) {
        faceDao.updateName(faceName, faceId)
    }

}
