package app.folder

import androidx.lifecycle.viewModelScope
import app.album.LoadingStatus
import app.data.room.RoomFileOperation
import com.talrevex.gallery.moredata.morefileOperations.FileOperationType
import com.talrevex.gallery.moredata.morefileOperations.PGFileOperation
import kotlinx.coroutines.launch

class DeleteFilesLambda(
    private val viewModel: PhotoViewModel,
    private val paths: List<String>
) {

    suspend fun invoke() {
        val createOperation = PGFileOperation.of(FileOperationType.DELETE)
        val itemRepository = viewModel.itemRepository
        // the target path keeps its default value
        val roomItems = paths.map {
            RoomFileOperation(
                it, operationType = FileOperationType.DELETE,
                operWork = createOperation.uuid,
                loadingStatus = LoadingStatus.LOADING
            )
        }
        itemRepository.insertItems(roomItems)
        // Rows are inserted before the operation is marked loading.
        viewModel.folderKey.setLoadingOperation(createOperation.uuid)
        // A separate coroutine, so invoke returns without waiting. Empty paths still start an
        // operation.
        viewModel.viewModelScope.launch {
            viewModel.thumbnailLoader.finishOperation(createOperation)
        }
    }

}
