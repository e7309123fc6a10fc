/*
 * Records a move of each path to the target as a LOADING file-operation row, with all rows sharing
 * one operation id, then hands that operation to moveFilesContinuation.
 */
package app.folder

import androidx.lifecycle.viewModelScope
import app.data.room.RoomFileOperation
import com.talrevex.gallery.moredata.morefileOperations.FileOperationType
import com.talrevex.gallery.moredata.morefileOperations.PGFileOperation
import app.album.LoadingStatus
import kotlinx.coroutines.launch

internal class MoveFilesCoroutine(private val viewModel: PhotoViewModel, private val paths: List<String>, private val target: String) {
    suspend fun run() {
        // One operation is created up front so every inserted row carries the same id.
        val pgFileOperation = PGFileOperation.of(FileOperationType.MOVE)
        // An empty paths list still inserts an empty list and still launches the continuation.
        viewModel.favouriteRepository.insertItems(paths.map {
            RoomFileOperation(
                it,
                target,
                FileOperationType.MOVE,
                pgFileOperation.getOperationId(),
                LoadingStatus.LOADING
            )
        })

        // The rows are stored first. The move then runs in viewModelScope, so run() returns
        // before it finishes.
        viewModel.viewModelScope.launch {
            moveFilesContinuation(viewModel, pgFileOperation)
        }
    }
}
