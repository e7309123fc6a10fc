/*
 * Moves each listed file or folder into one target folder by renaming it, and reports progress
 * through the base worker after every item. For each item, moveItem gathers the paths under the
 * source before the rename and under the destination after it, and hands both lists to the base
 * worker. On success the repository records the old and new path and the media store is synced for
 * both. On failure the error is appended to the item's result, its loading status is reset and the
 * item is saved, so one failed item does not stop the rest.
 */
package app.file.operations

import android.content.Context
import app.album.ComparePath
import app.album.LoadingStatus
import app.data.room.ErrorCode
import app.data.room.OperationResult
import app.data.room.OperationResult.ErrorResult
import app.data.room.OperationResult.SuccessResult
import app.data.room.OperationResult2
import app.data.room.RoomFileOperation
import app.data.room.ScanMode
import app.gallery.OverlayDrawables.getAllChildPaths
import androidx.work.ListenableWorker.Result
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R
import java.io.File

class MoveFilesWorker(
    context: Context,
    workOperation: WorkOperation,
    private val files: List<RoomFileOperation>,
    private val targetPath: String,
) : MediaStoreSync(context, workOperation) {

    override fun getWorkType(): Int {
        return R.drawable.ic_folder_move_white
    }

    override fun getWorkGroup(): Int {
        return R.string.move
    }

    private fun moveItem(
        path: String,
        targetDir: String,
        mode: ScanMode
    ): OperationResult {

        // Collected before the rename, while the source path still exists.
        val deleteList = getAllChildPaths(arrayListOf(), path)

        val sourceFile = File(path)
        val destinationFile = if (mode == ScanMode.FIRST_TIME) {
            File(targetDir, sourceFile.name)
        } else {
            File(targetDir, sourceFile.name)
        }

        // Try to move the file
        val result = renameFile(sourceFile, destinationFile)

        // Collected after the rename, so these are the paths as they sit under the target folder.
        val addList = getAllChildPaths(arrayListOf(), destinationFile.path)
        // Hand the paths before and after the move to the base worker
        addPaths(deleteList)
        addPaths(addList)

        // When the rename fails, a destination parent that cannot be written to, or that is null,
        // gives WRITE_PERMISSION_ERROR; any other failure gives CATCH.
        return if (result) SuccessResult(destinationFile.absolutePath)
        else if(!(destinationFile.absoluteFile.parentFile?.canWrite() ?: false)){
            ErrorResult("App has not write permission", ErrorCode.WRITE_PERMISSION_ERROR)
        }
        else ErrorResult("Can not move", ErrorCode.CATCH)
    }

    suspend fun doWork(): Result {
        return try {
            dispatchWork(0, files.size, "Starting")

            //Check if album exists else create
            if (!File(targetPath).exists()) {
                File(targetPath).mkdirs()
            }

            val total = files.size
            var count = 0

            for (item in files) {
                val path = item.path
                try {
                    // Try to move the file
                    when (val result = moveItem(path, targetPath, item.mode)) {
                        is SuccessResult -> {
                            val movedFile = result.path
                            // The repository gets the old and new path as a pair before both
                            // locations are synced.
                            fileRepository.renameFile(ComparePath(path, movedFile))
                            syncMediaStore(path)
                            syncMediaStore(movedFile)
                        }

                        is ErrorResult -> {
                            // The error is added to whatever result the item already holds rather
                            // than replacing it.
                            item.result = OperationResult2.factory.addError(
                                result.message,
                                result.code,
                                item.result
                            )
                            item.loadingStatus = LoadingStatus.NORMAL
                            itemRepository.updateItem(item)
                        }
                    }
                } catch (e: Exception) {
                    // Falls back from the localized message to the plain message, then to a fixed
                    // text.
                    val errorMessage = e.localizedMessage ?: e.message ?: "Error"

                    item.result = OperationResult2.factory.addError(
                        errorMessage,
                        ErrorCode.CATCH,
                        item.result
                    )
                    item.loadingStatus = LoadingStatus.NORMAL
                    itemRepository.updateItem(item)

                }
                // Count grows for failed items too, so progress always reaches the total.
                dispatchWork(++count, total, File(path).name)
            }

            // Because every item bumps the count, this only happens when the list is empty, for
            // example 0 of 0.
            if (count == 0) {
                dispatchWork(count, total, "Failed...")
            }
            Result.success()
        } catch (e: Exception) {
            // Only exceptions outside the per-item try, such as from progress dispatch or folder
            // creation, end up here.
            Result.failure()
        }
    }

    private fun renameFile(sourceFile: File, destinationFile: File): Boolean {
        val oldPath = sourceFile.absolutePath
        // renameTo reports a failed move by returning false rather than throwing.
        return File(oldPath).renameTo(destinationFile)
    }
}
