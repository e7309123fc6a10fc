/*
 * Loads folder items, recursively if the view model says so, resolves each path to a Uri with one
 * FileUriProvider, and hands the list to selectedUriDeliveryContinuation on viewModelScope.
 */
package app.folder

import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.file.operations.FileUriProvider
import kotlinx.coroutines.launch

internal suspend fun selectedUriContinuation(
    viewModel: PhotoViewModel,
    callback: Function1<ArrayList<Uri>, Unit>
) {
    val provider = FileUriProvider(viewModel.getApplication<Application>())
    val items = viewModel.peekFolderRepository().loadItems(viewModel.isRecursive())
    // The list is sized to the item count, and the Uris keep the items' order.
    val uris = ArrayList<Uri>(items.size)
    val iterator = items.iterator()
    while (iterator.hasNext()) {
        val item = iterator.next()
        uris.add(provider.getUriAsync(item.path))
    }
    viewModel.viewModelScope.launch {
        selectedUriDeliveryContinuation(
            uris = uris,
            callback = callback
        )
    }
}
