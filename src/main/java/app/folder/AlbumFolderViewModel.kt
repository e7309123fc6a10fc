package app.folder

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.album.FolderItem
import app.album.source.AlbumDataSource
import app.album.source.AlbumWithOther
import app.gallery.AlbumType

/**
 * The album list of one [albumType] (photos and or videos), read from the database; with
 * [readCache] the list cached last time shows first.
 */
class AlbumFolderViewModel(
    application: Application,
    private val albumType: AlbumType,
    private val loadImages: Boolean,
    private val loadVideos: Boolean,
    private val readCache: Boolean,
    private val singleFolder: Boolean,
) : AndroidViewModel(application) {

    val albums: LiveData<AlbumWithOther> by lazy {
        AlbumDataSource(application).getAlbumsByType(
            albumType, loadImages, loadVideos, readCache, viewModelScope.coroutineContext, singleFolder
        )
    }

    /** The folders the screen shows last, for the screens it opens. */
    var cachedFolders: List<FolderItem> = emptyList()
        private set

    fun cacheFolders(folders: List<FolderItem>) {
        cachedFolders = folders
    }
}
