package app.folder

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.album.AlbumItem
import app.album.source.AlbumDataSource
import app.album.source.FaceDataSource
import app.album.source.FavouriteDataSource
import app.album.source.RoomItemRepository
import app.album.source.SelectItemDaoSource
import app.data.room.ComparisonData
import app.data.room.MediaInfo
import app.data.room.RoomFileOperation
import app.data.room.SelectRoomItem
import app.settings.StatePair
import com.talrevex.gallery.moredata.morefileOperations.FileOperationType
import java.io.File
import java.util.ArrayList
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PGPhotoViewModels(
    application: Application,
    private val folder: String,
    private val recursive: Boolean,
    private var showHidden: Boolean,
    private var showDetails: Boolean,
    private val sortByDate: Boolean,
    private val sortByName: Boolean,
    private val singleAlbum: Boolean,
    state: StatePair?,
) : AndroidViewModel(application) {

    private val context
        get() = getApplication<Application>()

    /**
     * Holds the current selection. The onClearSelector functions mutate it on Dispatchers.IO, and
     * albumItems reads it when marking items.
     */
    private val selectedPhotos = mutableListOf<ComparisonData>()

    private val folderRepository: SelectItemDaoSource by lazy {
        SelectItemDaoSource(context)
    }

    private val loading = MutableLiveData(false)
    /**
     * Repeated showLoading or hideLoading calls with the same value do not re-notify observers.
     */
    private val loadingLiveData = loading.distinctUntilChanged()


    private val folderList = folderRepository.observeItems(recursive)

    private val albumRepository: AlbumDataSource by lazy {
        AlbumDataSource(context)
    }

    private val favouriteRepository: RoomItemRepository by lazy {
        RoomItemRepository(context)
    }

    private val workManager: WorkManager by lazy {
        WorkManager.getInstance(context)
    }

    private val fileOperator: FaceDataSource by lazy {
        FaceDataSource(context)
    }

    private val mediaStore: FavouriteDataSource by lazy {
        FavouriteDataSource(context)
    }

    private val folderInfo: LiveData<MediaInfo> by lazy {
        albumRepository.getFolderInfoOf(folder)
    }

    /**
     * A missing state defaults to StatePair(false, "").
     */
    private val state = state ?: StatePair(false, "")
    /**
     * Starts as null and only receives state through postValue, so until the main thread runs the
     * posted update, order.value is null and observers may first see null.
     */
    private val order = MutableLiveData<StatePair>(null).apply {
        postValue(this@PGPhotoViewModels.state)
    }

    /**
     * With singleAlbum the repository is never queried and the list stays empty. isSelected is
     * recomputed only when the repository emits a new list, so changing selectedPhotos alone does
     * not update it. Items are matched to the selection by id only.
     */
    private val albumItems: LiveData<List<AlbumItem>> by lazy {
        if (singleAlbum) MutableLiveData(listOf()) else
            albumRepository.getAlbumItems(
                folder,
                false,
                recursive,
                showHidden,
                showDetails,
                sortByDate,
                sortByName,
                order.asFlow(),
                viewModelScope.coroutineContext
            ).map { items ->
                // Marks the items that are currently selected.
                items.onEach { item ->
                    item.isSelected = selectedPhotos.any { it.id == item.id }
                }
            }
    }

    /**
     * Same query as albumItems, but it ignores singleAlbum and does not mark selection.
     */
    private val album by lazy {
        albumRepository.getAlbumItems(
            folder,
            false,
            recursive,
            showHidden,
            showDetails,
            sortByDate,
            sortByName,
            order.asFlow(),
            viewModelScope.coroutineContext
        )
    }

    /**
     * Passes null instead of order.asFlow(), so refreshSort and getOrder changes do not reach this
     * list.
     */
    private val favouriteAlbum by lazy {
        albumRepository.getAlbumItems(
            "FAVOURITE/Favourite",
            false,
            recursive,
            showHidden,
            showDetails,
            sortByDate,
            sortByName,
            null,
            viewModelScope.coroutineContext
        )
    }

    private val album10 by lazy {
        albumRepository.observeItem().map(1L)
    }


    private val groupsLiveData by lazy { favouriteRepository.getGroups() }
    private val count by lazy { favouriteRepository.getCount() }
    private val fileInfo = MutableLiveData<UUID?>(null)
    private val working = MutableLiveData(false)

    // Follows the work started for the current file operation.
    private val workInfo = fileInfo.switchMap { uuid ->
        if (uuid != null) workManager.getWorkInfoByIdLiveData(uuid) else null
    }

    fun getTitle(): LiveData<String> = album10
    fun getPhotos(): LiveData<List<AlbumItem>> = album
    fun getGroups(): LiveData<List<RoomFileOperation>> = groupsLiveData
    fun getCount(): LiveData<Long> = count
    fun getFavouriteAlbum(): LiveData<List<AlbumItem>> = favouriteAlbum
    fun getFolder(): String = folder

    /**
     * The callback runs on a Dispatchers.IO thread, as do the callbacks of the other get and copy
     * functions that take one. Callers must switch to the main thread before touching views.
     */
    fun getItemCount(callBack: (Int) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                callBack((selectedPhotos.size))
            }
        }
    }

    fun getItemUri(albumItem: AlbumItem, callBack: (Uri) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                callBack(albumItem.uri)
            }
        }
    }

    fun getAlbumItems(): LiveData<List<AlbumItem>> = albumItems
    fun getFolderInfo(): LiveData<MediaInfo> = folderInfo
    fun getFolderList(): LiveData<List<SelectRoomItem>> = folderList
    fun isRecursive(): Boolean = recursive

    fun getOrder(): MutableLiveData<StatePair> = order
    fun getLoading(): LiveData<Boolean> = loadingLiveData

    fun getSelectedItemPath(callBack: (ArrayList<String>) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                callBack(
                    ArrayList(
                        selectedPhotos.map { it.imagePath }
                    )
                )
            }
        }
    }

    fun getSelectedItemUri(callBack: (ArrayList<Uri>) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                callBack(
                    ArrayList(
                        selectedPhotos.map { it.albumUri }
                    )
                )
            }
        }
    }

    /**
     * A null value is treated as not loading.
     */
    fun isLoading(): Boolean = loading.value ?: false

    fun moveFiles(files: List<String>, targetFolder: String) {
        working.postValue(true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                moveFilesCoroutine(files, targetFolder)
            }
        }
    }

    fun copyFiles(files: List<String>, targetFolder: String) {
        working.postValue(true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                copyFilesCoroutine(files, targetFolder)
            }
        }
    }

    fun deleteFiles(files: List<String>) {
        working.postValue(true)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                deleteFilesCoroutine(files)
            }
        }
    }

    /**
     * Unlike moveFiles, this hands the files to fileOperator.enqueue as background work instead of
     * scanning them directly.
     */
    fun performFileOperation(files: List<String>, fileOperations: FileOperationType) {
        working.postValue(true)
        viewModelScope.launch {
            performFileOperationCoroutine(fileOperations, files)
        }
    }

    fun onCancel(items: List<RoomFileOperation>) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                cancelCoroutine(items)
            }
        }
    }

    fun onClearSelector() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                clearSelectorCoroutine()
            }
        }
    }

    fun onClearSelector(vararg albumItem: AlbumItem) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                clearSelectorItemsCoroutine(albumItem)
            }
        }
    }

    fun setFavouriteAll(status: Boolean, vararg albumItems: AlbumItem) {
        viewModelScope.launch {
            itemSelectCoroutine(albumItems, status)
        }
    }

    /**
     * LiveData.setValue must be called on the main thread. Off it, use postValue.
     */
    fun showLoading() {
        loading.value = true
    }

    fun hideLoading() {
        loading.value = false
    }

    fun deleteGroup(group: List<RoomFileOperation>) {
        viewModelScope.launch {
            deleteGroupCoroutine(group)
        }
    }

    /**
     * Re-posts the current value so order observers, including the asFlow in getAlbumItems,
     * receive it again even though the sort state is the same.
     */
    fun refreshSort() {
        order.postValue(order.value)
    }

    fun removeFromFavourite(albumItem: AlbumItem) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                removeFromFavouriteCoroutine(albumItem)
            }
        }
    }

    fun saveToFavourite(albumItem: AlbumItem) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                saveToFavouriteCoroutine(albumItem)
            }
        }
    }

    fun updateParentAiName(folderName: String, id: Long) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                updateParentAiNameCoroutine(folderName, id)
            }
        }
    }

    fun copyFileInCache(albumItem: AlbumItem, callBack: (File) -> Unit) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                copyFileInCacheCoroutine(albumItem, callBack)
            }
        }
    }

    private fun moveFilesCoroutine(files: List<String>, targetFolder: String) {

        val destFolder = File(targetFolder)

        // File.path normalises the folder, so "/a/b/" is stored as "/a/b".
        albumRepository.insert(files, destFolder.path)
        val med = mutableListOf<Uri>()
        files.forEach {
            med.add(Uri.fromFile(File(it)))
        }

        // Scans file Uris built from the given source paths. The scan is launched on Main, while
        // this function runs on IO.
        viewModelScope.launch(Dispatchers.Main) { mediaStore.scan(med) }

    }

    private fun copyFilesCoroutine(files: List<String>, targetFolder: String) {
        val destFolder = File(targetFolder)

        albumRepository.insert(files, destFolder.path)

        val med = mutableListOf<Uri>()

        files.forEach {
            med.add(Uri.fromFile(File(it)))
        }
        viewModelScope.launch(Dispatchers.Main) {
            mediaStore.scan(
                med
            )
        }
    }

    private fun deleteFilesCoroutine(files: List<String>) {
        val med = mutableListOf<Uri>()
        files.forEach {
            med.add(Uri.fromFile(File(it)))
        }
        viewModelScope.launch(Dispatchers.Main) {
            mediaStore.scan(
                med
            )
        }
    }

    private suspend fun performFileOperationCoroutine(
        fileOperations: FileOperationType,
        files: List<String>
    ) {
        // The id returned by enqueue is posted, not set, because this runs off the main thread.
        // workInfo then follows that work.
        withContext(Dispatchers.IO) {
            fileInfo.postValue(fileOperator.enqueue(fileOperations, files, folder))
        }
    }

    /**
     * Each operation's id is used as the WorkManager work id to cancel.
     */
    private fun cancelCoroutine(items: List<RoomFileOperation>) {
        items.forEach {
            workManager.cancelWorkById(it.id)
        }
    }

    private fun clearSelectorCoroutine() {
        selectedPhotos.clear()
    }

    /**
     * Toggles each item: one already selected is removed, otherwise it is added. Passing the same
     * item twice in one call leaves the selection unchanged.
     */
    private fun clearSelectorItemsCoroutine(mediaData: Array<out AlbumItem>) {
        mediaData.forEach {
            if (selectedPhotos.contains(
                    ComparisonData(
                        id = it.id,
                        albumUri = it.uri,
                        imagePath = it.path
                    )
                )
            ) {
                selectedPhotos.remove(
                    ComparisonData(
                        id = it.id,
                        albumUri = it.uri,
                        imagePath = it.path
                    )
                )
            } else {
                selectedPhotos.add(
                    ComparisonData(
                        id = it.id,
                        albumUri = it.uri,
                        imagePath = it.path
                    )
                )
            }
        }
    }

    /**
     * True inserts every item's uri as a favourite. False deletes every one.
     */
    private suspend fun itemSelectCoroutine(mediaData: Array<out AlbumItem>, favourite: Boolean) {
        withContext(Dispatchers.IO) {
            if (favourite) {
                mediaData.forEach {
                    favouriteRepository.insert(it.uri)
                }
            }
            else {
                mediaData.forEach {
                    favouriteRepository.delete(it.uri)
                }
            }
        }
    }

    private fun deleteGroupCoroutine(group: List<RoomFileOperation>) {
        group.forEach {
            workManager.cancelWorkById(it.id)
        }
    }

    private fun removeFromFavouriteCoroutine(albumItem: AlbumItem) {
        favouriteRepository.delete(albumItem.uri)
    }

    private fun saveToFavouriteCoroutine(albumItem: AlbumItem) {
        favouriteRepository.insert(albumItem.uri)
    }

    private fun updateParentAiNameCoroutine(folderName: String, id: Long) {
        folderRepository.updateParentAiName(folderName, id)
    }

    private fun copyFileInCacheCoroutine(albumItem: AlbumItem, callBack: (File) -> Unit) {
        callBack(fileOperator.copyFileInCache(albumItem.uri))
    }

}
