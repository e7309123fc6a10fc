/*
 * Loads folder items, recursively if the view model says so, copies their paths into an ArrayList
 * and hands it to selectedPathDeliveryContinuation in a coroutine on viewModelScope.
 */
package app.folder

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun selectedPathContinuation(
    viewModel: PhotoViewModel,
    callback: Function1<ArrayList<String>, Unit>
) {
    val items = viewModel.peekFolderRepository().loadItems(viewModel.isRecursive())
    val path = ArrayList<String>(items.map { albumItem ->
        albumItem.path
    })
    viewModel.viewModelScope.launch {
        selectedPathDeliveryContinuation(
            paths = path,
            callback = callback,
            viewModel = viewModel
        )
    }
}
