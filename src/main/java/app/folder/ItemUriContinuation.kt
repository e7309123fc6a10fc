/*
 * Resolves one album item's path to a Uri through FileUriProvider, then delivers it to the
 * callback from a coroutine on viewModelScope.
 */
package app.folder

import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.album.AlbumItem
import app.file.operations.FileUriProvider
import kotlinx.coroutines.launch

internal suspend fun itemUriContinuation(
    viewModel: PhotoViewModel,
    item: AlbumItem,
    callback: Function1<Uri, Unit>
) {
    val provider = FileUriProvider(viewModel.getApplication<Application>())
    val path = item.getPath()
    val uri = provider.getUriAsync(path)
    // The callback runs in a separately launched coroutine, so this function may return before the
    // callback is called.
    viewModel.viewModelScope.launch {
        itemUriDeliveryContinuation(uri, callback)
    }
}
