package app.folder

import androidx.lifecycle.viewModelScope
import app.album.LoadingStatus
import app.data.room.RoomFileOperation
import com.talrevex.gallery.moredata.morefileOperations.FileOperationType
import com.talrevex.gallery.moredata.morefileOperations.PGFileOperation
import kotlinx.coroutines.launch

/**
 * Same flow as delete, but the operation type comes from the caller.
 */
class ExtraOperationLambda(
    private val type: FileOperationType,
    private val viewModel: PhotoViewModel,
    private val paths: List<String>
) {

    suspend fun invoke() {
        val createOperation = PGFileOperation.of(type)
        val itemRepository = viewModel.itemRepository
        // the target path keeps its default value
        val roomItems = paths.map {
            RoomFileOperation(it, null, type, createOperation.uuid, LoadingStatus.LOADING)
        }
        itemRepository.insertItems(roomItems)
        // A separate coroutine, so invoke returns without waiting for the work to start.
        viewModel.viewModelScope.launch {
            viewModel.operationQueue.enqueue(createOperation.request)
        }
    }

}
