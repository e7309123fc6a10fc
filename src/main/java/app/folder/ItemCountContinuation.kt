/*
 * Counts folder items, recursively if the view model says so, then passes the count to
 * itemCountToastContinuation in a coroutine launched on viewModelScope.
 */
package app.folder

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal suspend fun itemCountContinuation(
    viewModel: PhotoViewModel,
    callback: (Int) -> Unit
) {
    val count = viewModel.peekFolderRepository().countItems(viewModel.isRecursive())
    viewModel.viewModelScope.launch {
        itemCountToastContinuation(
            count = count,
            callback = callback,
            viewModel = viewModel
        )
    }
}
