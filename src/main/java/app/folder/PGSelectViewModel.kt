/*
 * Connects a selection store and an item repository to the UI through LiveData, and writes
 * selection changes on the IO dispatcher. selectedItems turns each stored path into an album item,
 * drops paths that cannot be resolved, and marks the rest pinned. onItemSelect relies on that
 * pinned flag to choose between saving and removing a single item. All work runs in
 * viewModelScope, so it stops when the view model is cleared.
 */
package app.folder

import android.app.Application
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.album.AlbumItem
import app.album.source.RoomItemRepository
import app.album.source.SelectItemDaoSource
import app.file.operations.FileUriProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PGSelectViewModel(application: Application) : AndroidViewModel(application) {

    private val selectRepository by lazy { SelectItemDaoSource(application) }
    val albums = selectRepository.observeItems(true)
    private val itemRepository by lazy { RoomItemRepository(application) }
    val roomItems = itemRepository.observeItems()
    // Selected entries resolved to album items, each marked as pinned
    val selectedItems = liveData(Dispatchers.IO,0){
        // Because the timeout given above is 0, this collection is cancelled as soon as the
        // LiveData loses its last observer.
        selectRepository.observeItems(true).asFlow()
            .map {
                it.mapNotNull { selectRoomItem ->
                AlbumItem.fromFilePath(selectRoomItem.path)?.apply {
                    setPinned(true)
                }
            }
        }
            .collectLatest {
                emit(it)
            }
    }

    /**
     * Reads the stored selection once, not as a stream, and resolves each path to a Uri on the IO
     * dispatcher.
     */
    fun getSelectedItemUri(callBack:(ArrayList<Uri>)->Unit){
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val list = selectRepository.loadItems(true)
                val uriList = list.map {
                    FileUriProvider(getApplication()).getUriAsync(it.path)
                }
                // Starting a new coroutine in viewModelScope runs the callback on its main
                // dispatcher instead of the IO thread.
                viewModelScope.launch {
                    callBack(uriList.toMutableList() as ArrayList<Uri>)
                }

            }
        }
    }

    /**
     * With two or more items, all are saved using check. With exactly one, an unpinned item is
     * saved and a pinned one is removed, whatever check is. With zero items, nothing happens.
     */
    fun onItemSelect(check: Boolean, vararg albumItems: AlbumItem) {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                if(albumItems.size>1){
                    selectRepository.saveItems(check, albumItems)
                }else if(albumItems.singleOrNull()?.isPinned==false){
                    selectRepository.saveItems(check, arrayOf(albumItems.single()))
                }else if(albumItems.singleOrNull()?.isPinned==true){
                    selectRepository.removeItems(arrayOf(albumItems.single()))
                }
            }
        }
    }
}
