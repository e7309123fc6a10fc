/*
 * Deletes each queued path, recursing into directories, as a background work step with progress
 * reporting. doWork dispatches progress before the loop and after each item, and calls
 * deleteRecursive for each path. On success it removes the path from fileRepository and syncs
 * MediaStore. On failure it stores an error on the item through itemRepository. The overall work
 * result reflects only exceptions raised outside the per-item handling.
 */
package app.file.operations

import android.content.Context
import androidx.work.ListenableWorker
import app.data.room.ErrorCode
import app.data.room.RoomFileOperation
import app.data.room.OperationResult
import app.data.room.OperationResult2
import app.album.LoadingStatus
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R
import java.io.File

class DeleteOperation(
    context: Context,
    workOperation: WorkOperation,
    private val files: List<RoomFileOperation>
) : MediaStoreSync(context, workOperation) {

    override fun getWorkType(): Int = R.drawable.ic_delete_white
    override fun getWorkGroup(): Int = R.string.delete

    /**
     * Children are deleted first because File.delete fails on a non-empty directory. Their
     * individual results are discarded, so the returned result describes only the top-level path's
     * own delete.
     */
    private fun deleteRecursive(path: String): OperationResult {
        val file = File(path)
        if (file.isDirectory) file.listFiles()?.forEach {
            deleteRecursive(it.path)
        }
        return try {
            val success = file.delete()
            // The path is handed to addPath whether or not the delete succeeded.
            addPath(path)
            if (success) OperationResult.SuccessResult(file.absolutePath)
            else {
                // The parent directory's canWrite separates a permission failure from any other failed delete.
                val parent = file.absoluteFile.parentFile
                if (file.exists() && parent != null && !parent.canWrite())
                    OperationResult.ErrorResult(
                        "App has not write permission",
                        ErrorCode.WRITE_PERMISSION_ERROR
                    )
                else
                    OperationResult.ErrorResult(
                        "Can not Delete",
                        ErrorCode.CATCH
                    )
            }
        } catch (e: Exception) {
            // Any exception from the delete becomes an ErrorResult with ErrorCode.CATCH.
            run {
                OperationResult.ErrorResult(
                    (e.message ?: e.localizedMessage ?: "Error"),
                    ErrorCode.CATCH
                )
            }
        }
    }

    /**
     * Progress runs from 0 up to files.size, one step per item, with the file name as the label. A
     * failing item is caught inside the loop, so the remaining paths are still processed.
     */
    suspend fun doWork(): ListenableWorker.Result {
        try {
            kotlin.run {
                dispatchWork(0, files.size, "Starting")

                files.forEachIndexed { n, item ->
                    val source = item.path
                    try {
                        val result = deleteRecursive(source)
                        if (result.isSuccess) {
                            // Only the top-level path is removed from fileRepository; entries for
                            // any nested files are not touched here.
                            fileRepository.deleteFile(source)
                            syncMediaStore(source)
                        } else {
                            val error = result.asError
                            item.result = OperationResult2.factory.addError(
                                error.message,
                                error.code,
                                item.result
                            )
                            // Along with the error, the item's status is reset to NORMAL before it
                            // is saved.
                            item.loadingStatus = LoadingStatus.NORMAL
                            itemRepository.updateItem(item)
                        }
                    } catch (e: Exception) {
                        val message = e.localizedMessage ?: e.message ?: "Error"
                        item.result = OperationResult2.factory.addError(
                            message,
                            ErrorCode.CATCH,
                            item.result
                        )
                        item.loadingStatus = LoadingStatus.NORMAL
                        itemRepository.updateItem(item)
                    }

                    dispatchWork(n + 1, files.size, File(source).name)
                }
            }
        } catch (e: Exception) {
            // Reached only for exceptions outside the per-item catch, such as one thrown by the
            // first dispatchWork call.
            return ListenableWorker.Result.failure()
        }
        return ListenableWorker.Result.success()
    }

}
