package app.folder

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The items of one album and the user's selection among them, with the file operations, favourites
 * and uris that the album, viewer and fail-list screens ask for. The selection is kept in the
 * select table under [isPick] (the pick list or the select list); file operations are queued as
 * tableFileOperation rows and run by PGFileOperation's work.
 */
class PhotoViewModel(
    application: Application,
    private val folder: String,
    private val isPick: Boolean,
    private val loadImages: Boolean,
    private val loadVideos: Boolean,
    private val showPlaceholders: Boolean,
    private val readCache: Boolean,
    private val hasLockVersion: Boolean,
    state: StatePair?,
) : AndroidViewModel(application) {

    val context: Application
        get() = getApplication()

    /** The select table: the picked or selected items of this screen. */
    val albumRepository: SelectItemDaoSource by lazy { SelectItemDaoSource(context) }

    /** The queued and failed file-operation rows. */
    val favouriteRepository: RoomItemRepository by lazy { RoomItemRepository(context) }

    val itemRepository: RoomItemRepository
        get() = favouriteRepository

    /** The user's favourites. */
    val mediaStoreSource: FavouriteDataSource by lazy { FavouriteDataSource(context) }

    val faceDataSource: FaceDataSource by lazy { FaceDataSource(context) }

    /** Runs the file operations' work. */
    val operationQueue: WorkManager by lazy { WorkManager.getInstance(context) }

    private val albumSource: AlbumDataSource by lazy { AlbumDataSource(context) }

    private val loading = MutableLiveData(false)

    private val selection: LiveData<List<SelectRoomItem>> by lazy { albumRepository.observeItems(isPick) }

    private val busy: LiveData<Boolean> by lazy { selection.map { it.isNotEmpty() }.distinctUntilChanged() }

    /**
     * A missing state defaults to StatePair(false, "").
     */
    private val order = MutableLiveData(state ?: StatePair(false, ""))

    /**
     * Unlocked with the fake code, the private album stays empty and the database is never asked.
     */
    private val albumItems: LiveData<List<AlbumItem>> by lazy {
        if (hasLockVersion && folder == "PRIVATE_MEDIA/Private") MutableLiveData(listOf()) else
            albumSource.getAlbumItems(
                folder,
                loadImages,
                loadVideos,
                isPick,
                false,
                showPlaceholders,
                readCache,
                order.asFlow(),
                viewModelScope.coroutineContext
            )
    }

    private val folderMedia: LiveData<MediaInfo?> by lazy { albumSource.observeFolders(folder) }

    val groups: LiveData<List<RoomFileOperation>> by lazy { favouriteRepository.observeItems() }

    val count: LiveData<Long> by lazy { favouriteRepository.observeCount() }

    /** The viewer's pages: the media items alone, without the section headers (5) and placeholders (6). */
    val items: LiveData<List<AlbumItem>> by lazy {
        albumItems.map { list -> list.filter { it.getType() != 5 && it.getType() != 6 } }
    }

    fun getAllItems(): LiveData<List<AlbumItem>> = albumItems
    fun getFolderInfo(): LiveData<MediaInfo?> = folderMedia
    fun getFolderList(): LiveData<List<SelectRoomItem>> = selection
    fun getAlbumRepository(): LiveData<List<RoomFileOperation>> = groups
    fun getSortOption(): LiveData<StatePair> = order
    fun isBusy(): LiveData<Boolean> = busy
    fun isInSelectMode(): Boolean = !selection.value.isNullOrEmpty()
    fun isRecursive(): Boolean = isPick
    fun peekFolderRepository(): SelectItemDaoSource = albumRepository
    fun peekApplication(): Application = context
    fun getLoading(): LiveData<Boolean> = loading

    /**
     * The selected items' paths, each with its place in the selection.
     */
    fun peekSelectedItems(): List<ComparisonData> =
        selection.value.orEmpty().mapIndexed { index, item -> ComparisonData(item.path, index) }

    /**
     * The callbacks below run on the main thread; a selection that is empty shows a toast
     * instead.
     */
    fun getSelectedCount(callBack: (Int) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { itemCountContinuation(this@PhotoViewModel, callBack) }
    }

    fun getSelectedItemPaths(callBack: (ArrayList<String>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { selectedPathContinuation(this@PhotoViewModel, callBack) }
    }

    fun getSelectedItemUris(callBack: (ArrayList<Uri>) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { selectedUriContinuation(this@PhotoViewModel, callBack) }
    }

    fun getItemUri(albumItem: AlbumItem, callBack: (Uri) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { itemUriContinuation(this@PhotoViewModel, albumItem, callBack) }
    }

    fun getUri(albumItem: AlbumItem, callBack: (Uri) -> Unit) = getItemUri(albumItem, callBack)

    /** A copy of the item in the cache, for sharing and editing what the app keeps private. */
    fun resolveFile(albumItem: AlbumItem, callBack: (File) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) { CopyFileInCacheLambda(this@PhotoViewModel, albumItem, callBack).invoke() }
    }

    fun moveFiles(files: List<String>, targetFolder: String) {
        viewModelScope.launch(Dispatchers.IO) { MoveFilesCoroutine(this@PhotoViewModel, files, targetFolder).run() }
    }

    /** Recycle bin, restore, lock and unlock. */
    fun moveFiles(files: List<String>, operation: FileOperationType) = applyFileOperation(files, operation)

    fun applyFileOperation(files: List<String>, operation: FileOperationType) {
        viewModelScope.launch { extraOperationContinuation(operation, this@PhotoViewModel, files) }
    }

    fun copyFiles(files: List<String>, targetFolder: String) {
        viewModelScope.launch(Dispatchers.IO) { CopyFilesLambda(this@PhotoViewModel, files, targetFolder).invoke() }
    }

    fun deleteFiles(files: List<String>) {
        viewModelScope.launch(Dispatchers.IO) { DeleteFilesLambda(this@PhotoViewModel, files).invoke() }
    }

    fun deletePermanently(files: List<String>) = deleteFiles(files)

    /** Clears the failed rows of a group. */
    fun onCancel(items: List<RoomFileOperation>) {
        viewModelScope.launch(Dispatchers.IO) { CancelCoroutine(this@PhotoViewModel, items).run() }
    }

    /** Runs a failed group again. */
    fun deleteGroup(group: List<RoomFileOperation>) {
        viewModelScope.launch { TryAgainCoroutine(this@PhotoViewModel, group).run() }
    }

    /**
     * Changes to the selection run one after another in the order the screen asks for them (a long
     * press clears the selection, then selects its item): each takes the lock on the main thread
     * before it goes to the database.
     */
    private val selectionOrder = Mutex()

    private fun changeSelection(change: suspend () -> Unit) {
        viewModelScope.launch { selectionOrder.withLock { withContext(Dispatchers.IO) { change() } } }
    }

    fun onClearSelector() = changeSelection { ClearSelectorCoroutine(this@PhotoViewModel).run() }

    fun onClearSelectorItems(vararg albumItem: AlbumItem) =
        changeSelection { ClearSelectorAllCoroutine(this@PhotoViewModel, arrayOf(*albumItem)).run() }

    /** Selects all the given items. */
    fun setFavouriteAll(isPick: Boolean, vararg albumItems: AlbumItem) =
        changeSelection { albumRepository.saveItems(isPick, albumItems) }

    /** Selects the item, or unselects it when it is selected. */
    fun saveToFavourite(isPick: Boolean, albumItem: AlbumItem) {
        changeSelection { ItemSelectCoroutine(this@PhotoViewModel, arrayOf(albumItem), isPick).run() }
    }

    fun addFavourite(albumItem: AlbumItem) {
        viewModelScope.launch(Dispatchers.IO) { SaveToFavouriteLambda(this@PhotoViewModel, albumItem).invoke() }
    }

    fun removeFavourite(albumItem: AlbumItem) {
        viewModelScope.launch(Dispatchers.IO) { RemoveFromFavouriteLambda(this@PhotoViewModel, albumItem).invoke() }
    }

    /** Renames the person whose album this is. */
    fun renameItem(name: String, id: Long) {
        viewModelScope.launch(Dispatchers.IO) { UpdateParentAiNameLambda(this@PhotoViewModel, name, id).invoke() }
    }

    fun showLoading() {
        loading.value = true
    }

    fun hideLoading() {
        loading.value = false
    }

    /**
     * Re-posts the current value so order observers, including the asFlow in getAlbumItems,
     * receive it again even though the sort state is the same.
     */
    fun refreshSort() {
        order.postValue(order.value)
    }
}
