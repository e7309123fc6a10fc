/*
 * Queues a copy of each given path to one target. It records one loading-state row per path, all
 * sharing a single operation's uuid, then enqueues that operation's request. The rows are inserted
 * before the enqueue is launched.
 */
package app.folder

import androidx.lifecycle.viewModelScope
import app.album.LoadingStatus
import app.data.room.RoomFileOperation
import com.talrevex.gallery.moredata.morefileOperations.FileOperationType
import com.talrevex.gallery.moredata.morefileOperations.PGFileOperation
import kotlinx.coroutines.launch

class CopyFilesLambda(
    private val viewModel: PhotoViewModel,
    private val paths: List<String>,
    private val target: String
) {

    suspend fun invoke() {
        val createOperation = PGFileOperation.of(FileOperationType.COPY)
        val itemRepository = viewModel.itemRepository
        val roomItems = paths.map {
            // With no paths, no rows are built, but the request is still enqueued.
            RoomFileOperation(it, target, FileOperationType.COPY, createOperation.uuid, LoadingStatus.LOADING)
        }
        itemRepository.insertItems(roomItems)
        // A separate coroutine, so invoke returns without waiting for the work to start.
        viewModel.viewModelScope.launch {
            viewModel.operationQueue.enqueue(createOperation.request)
        }
    }

}
