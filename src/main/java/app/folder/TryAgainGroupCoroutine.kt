/*
 * Re-inserts the given rows grouped by their operation id, with each group reset to LOADING and
 * ScanMode.FORCE_FULLY under a fresh operation, and then enqueues that operation's request in the
 * background.
 */
package app.folder

import app.data.room.RoomFileOperation
import app.data.room.ScanMode
import app.album.LoadingStatus
import com.talrevex.gallery.moredata.morefileOperations.PGFileOperation
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class TryAgainGroupCoroutine(
    private val viewModel: PhotoViewModel,
    private val items: List<RoomFileOperation>
) {
    suspend fun run() {
        // Each group of operations sharing an id is retried under a new operation
        items.groupBy { it.uuid }.map { it.value }.forEach {
            // The group's last row sets the operation type for the whole group.
            val last = it.lastOrNull() ?: return@forEach
            val pgFileOperation = PGFileOperation.of(last.fileOperations)
            viewModel.favouriteRepository.insertItems(it.map { tour ->
                tour.apply {
                    uuid = pgFileOperation.getOperationId()
                    loadingStatus = LoadingStatus.LOADING
                    mode = ScanMode.FORCE_FULLY
                }
            })
            // The enqueue runs in viewModelScope, so run() does not wait for it.
            viewModel.viewModelScope.launch {
                TryAgainUpdateCoroutine(viewModel, pgFileOperation).run()

            }
        }

    }
}
