/*
 * Renames each queued file into or out of a recycle-bin or protected naming scheme and records how
 * each one went. doWork walks the list in order and calls executeOperation for each file.
 * executeOperation first asks resolveTarget for a destination path based on the operation type,
 * then renames the file on disk. On success, the old and new paths go to the file repository and
 * then to syncMediaStore. On failure, the error is added to the item's stored result and the item
 * is saved. Progress is reported once before the loop and once after each item.
 */
package app.file.operations

import android.content.Context
import androidx.work.ListenableWorker
import app.album.ComparePath
import app.album.LoadingStatus
import app.data.room.ErrorCode
import app.data.room.OperationResult
import app.data.room.OperationResult2
import app.data.room.RoomFileOperation
import app.data.room.ScanMode
import app.gallery.FileTypes
import app.gallery.StorageUtils
import com.talrevex.gallery.moredata.morefileOperations.FileOperationType
import java.io.File

/**
 * Every file in the list gets the same operation type, and the item's own mode decides how the
 * destination name is built.
 */
class FileOperationWorker(
    context: Context,
    iWorkOperation: WorkOperation,
    private val files: List<RoomFileOperation>,
    private val fileOperation: FileOperationType,
) : MediaStoreSync(context, iWorkOperation) {
    /**
     * The work type and work group both come from the operation's resource ids.
     */
    override fun getWorkType(): Int = this.fileOperation.iconRes
    override fun getWorkGroup(): Int = this.fileOperation.labelRes

    /**
     * The target path is worked out only from the path string, without touching the file system,
     * and the markers are found with contains, so they can match anywhere in the path.
     */
    private fun resolveTarget(path: String, operationType: FileOperationType): OperationResult {
        return when (operationType) {
            FileOperationType.MOVE_TO_RECYCLE_BIN -> {
                if (!path.contains("-recyclebin")) {
                    val file = File(path)
                    val parent = file.parent
                    // Example: /dcim/a.jpg becomes /dcim/.trashed-<seconds>-a.jpg-recyclebin in
                    // the same folder.
                    val recyclePath =
                        ".trashed-${StorageUtils.currentTimeSeconds()}-${file.name}-recyclebin"
                    val newFilePath = File(parent, recyclePath).absolutePath
                    OperationResult.SuccessResult(newFilePath)
                } else OperationResult.ErrorResult(
                    "Already in recycleBin", ErrorCode.ALREADY_IN_RECYCLEBIN
                )
            }

            FileOperationType.RESTORE_FROM_RECYCLE_BIN -> {
                if (path.contains("-recyclebin")) {
                    // If originalName returns null, the path with only the suffix removed is used
                    // as the destination.
                    var newFilePath = path.removeSuffix("-recyclebin")
                    val name = FileTypes.originalName(File(newFilePath).name)
                    if (name != null) {
                        newFilePath = File(File(newFilePath).parentFile, name).absolutePath
                    }
                    OperationResult.SuccessResult(newFilePath)
                } else {
                    // A path without the marker can still be restored if originalName gives a
                    // name; otherwise the caller gets REQUIRE_RENAME_NAME.
                    val name = FileTypes.originalName(File(path).name)
                    if (name != null) {
                        val parent = File(path).parentFile
                        val newFilePath = File(parent, name).absolutePath
                        OperationResult.SuccessResult(newFilePath)
                    } else OperationResult.ErrorResult(
                        "We require to rename name", ErrorCode.REQUIRE_RENAME_NAME
                    )
                }
            }

            FileOperationType.MOVE_FOR_PROTECTED -> {
                if (!path.contains("-protected")) {
                    // Example: /x/a.jpg becomes /x/a.jpg-protected.
                    OperationResult.SuccessResult("$path-protected")
                } else {
                    OperationResult.ErrorResult(
                        "File is already protected", ErrorCode.ALREADY_IN_PROTECTED
                    )
                }
            }

            FileOperationType.RESTORE_FROM_PROTECTED -> {
                if (path.contains("-protected")) {
                    val destination = path.removeSuffix("-protected")
                    OperationResult.SuccessResult(destination)
                } else {
                    OperationResult.ErrorResult(
                        "File is already unprotected", ErrorCode.ALREADY_IN_UN_PROTECTED
                    )
                }
            }

            else -> OperationResult.ErrorResult("Error", ErrorCode.CATCH)
        }
    }

    private fun executeOperation(
        path: String,
        fileExtraOperation: FileOperationType,
        mode: ScanMode
    ): OperationResult {
        val oldFile = File(path)
        val result = resolveTarget(path, fileExtraOperation)
        if (result.isSuccess) {
            // In FIRST_TIME mode the resolved path is used as it is; in any other mode the current
            // milliseconds and a space are put before the name, so a.jpg becomes "123 a.jpg" when
            // the clock reads 123.
            val newFile = if (mode == ScanMode.FIRST_TIME) {
                File(result.asSuccess.path)
            } else {
                val parent = File(result.asSuccess.path).parent
                val name = File(result.asSuccess.path).name
                val newName = "${System.currentTimeMillis()} $name"
                File(parent, newName)
            }
            // An existing destination is refused, so the rename never replaces another file.
            if (newFile.exists()) {
                return OperationResult.ErrorResult("Already Exist", ErrorCode.ALREADY_EXIST)
            }
            val renameResult = File(oldFile.absolutePath).renameTo(File(newFile.absolutePath))
            return if (renameResult) {
                OperationResult.SuccessResult(newFile.absolutePath)
            } else {
                // Write permission is checked only after renameTo fails, so the error code can be
                // more specific; otherwise the operation's label becomes the message with CATCH.
                if (!oldFile.canWrite()) {
                    return OperationResult.ErrorResult(
                        "App has not write permission", ErrorCode.WRITE_PERMISSION_ERROR
                    )
                }
                OperationResult.ErrorResult(
                    context.getString(fileExtraOperation.labelRes), ErrorCode.CATCH
                )
            }
        } else {
            return result
        }
    }

    suspend fun doWork(): ListenableWorker.Result {
        val functionWork = suspend {
            dispatchWork(0, files.size, "Starting")
            files.forEachIndexed { index, it ->
                val path = it.path
                try {
                    val result = executeOperation(path, fileOperation, it.mode)
                    if (result.isSuccess) {
                        val success = result.asSuccess

                        // Both paths are synced because the file leaves one path and appears at
                        // the other.
                        val comparePath = ComparePath(path, success.path)
                        fileRepository.renameFile(comparePath)
                        syncMediaStore(comparePath.oldPath)
                        syncMediaStore(comparePath.newPath)
                    } else {
                        val error = result.asError
                        // The error is appended to the item's existing result before the row is
                        // updated.
                        it.result = OperationResult2.factory.addError(
                            error.message, error.code, it.result
                        )

                        // The status is reset to NORMAL and the row is saved so the stored error
                        // can be read later.
                        it.loadingStatus = LoadingStatus.NORMAL
                        itemRepository.updateItem(it)
                    }

                } catch (e: Exception) {
                    // If the exception has no message, the text falls back to "Error".
                    val message = e.localizedMessage ?: e.message ?: "Error"

                    it.result = OperationResult2.factory.addError(message, ErrorCode.CATCH, it.result)
                    it.loadingStatus = LoadingStatus.NORMAL
                    itemRepository.updateItem(it)
                }
                // Progress advances after every item, whether it succeeded or failed, and the file
                // name is used as the label.
                dispatchWork(index + 1, files.size, File(path).name)
            } // End of forEach
        }
        // Exceptions for single items are caught inside the loop, so failure is returned only for
        // exceptions that are thrown outside that catch, such as from dispatchWork.
        return try {
            functionWork()
            ListenableWorker.Result.success()
        } catch (error: Exception) {
            ListenableWorker.Result.failure() // failed
        }
    }
}
