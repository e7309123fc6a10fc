/*
 * Copies each queued file into one target directory as a background work step, reporting progress
 * as it goes. doWork creates the target directory if needed, then hands each RoomFileOperation to
 * copyEntry, which builds the destination path and streams the bytes through copyItem or copyToUri
 * into copyStream. A successful copy records a source-to-copy pair in fileRepository and syncs the
 * new path with MediaStore. A failure appends an error to the item's result and saves the item
 * through itemRepository.
 */
package app.file.operations

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import androidx.documentfile.provider.DocumentFile
import androidx.work.ListenableWorker
import app.album.ComparePath
import app.album.LoadingStatus
import app.data.room.ErrorCode
import app.data.room.RoomFileOperation
import app.data.room.OperationResult
import app.data.room.OperationResult2
import app.data.room.ScanMode
import app.gallery.FileTypes
import app.gallery.StorageUtil
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

class CopyOperation(
    context: Context,
    workOperation: WorkOperation,
    private val files: List<RoomFileOperation>,
    private val target: String
) : MediaStoreSync(context, workOperation) {

    override fun getWorkType(): Int = R.drawable.ic_content_copy_white
    override fun getWorkGroup(): Int = R.string.copy

    /**
     * Directories are recreated with mkdirs, not copied with their contents. A regular file is
     * copied only when createNewFile reports the target did not already exist, so an existing
     * target returns false and is not overwritten.
     */
    private fun copyItem(source: String, target: String): Boolean {
        val targetFile = File(target)
        val sourceFile = File(source)
        val result = if (sourceFile.isDirectory) targetFile.mkdirs()
        else if (targetFile.createNewFile()) copyStream(
            FileInputStream(sourceFile),
            FileOutputStream(targetFile)
        )
        else false
        return result
    }

    /**
     * Writes through a document that StorageUtil resolves under treeUri. When the plain target
     * file is writable, " Copy" is inserted before the first '.' in the whole path string, so
     * "/x/a.jpg" becomes "/x/a Copy.jpg". Returns false when no document or output stream is
     * available.
     */
    @SuppressLint("Recycle")
    private fun copyToUri(context: Context, treeUri: Uri, source: String, target: String): Boolean {
        val mimeType = FileTypes.getMimeType(source)
        val file = DocumentFile.fromFile(File(target))
        val targetFileName = if (file.canWrite()) target.replaceRange(
            target.indexOf("."), target.indexOf("."), " Copy"
        ) else target

        StorageUtil.getDocumentFile(context, treeUri, targetFileName, mimeType)?.let { documentFile ->
            val targetStream = context.contentResolver.openOutputStream(documentFile.uri)
            val sourceStream = FileInputStream(source)
            return if (targetStream != null) copyStream(
                sourceStream,
                targetStream
            ) else false
        } ?: return false
    }

    /**
     * The destination is dst joined with the source's last name component, so "/a/b.jpg" copied
     * into "/c" gives "/c/b.jpg". A false copy result and a thrown exception both become an
     * ErrorResult with ErrorCode.CATCH.
     */
    private fun copyEntry(
        context: Context,
        treeUri: Uri?,
        sourcePath: String,
        dst: String,
        mode: ScanMode
    ): OperationResult {
        val file = File(dst, File(sourcePath).name)
        val target = resolveDestination(mode, file.path)
        return try {
            val copied = if (treeUri == null) copyItem(sourcePath, target)
            else {
                copyToUri(context, treeUri, sourcePath, target)
            }
            if (!copied) {
                // Returning here skips addPath, so only targets that were actually written are
                // recorded.
                return OperationResult.ErrorResult("Error", ErrorCode.CATCH)
            }
            addPath(target)
            OperationResult.SuccessResult(target)
        } catch (e: Exception) {
            return OperationResult.ErrorResult(
                e.message ?: e.localizedMessage ?: "Error",
                ErrorCode.CATCH
            )
        }
    }

    private fun resolveDestination(mode: ScanMode, path: String): String {
        val target = File(path)
        if (mode != ScanMode.FIRST_TIME) {
            System.currentTimeMillis()
        }
        return if (target.exists()) {
            target.path
        } else target.path
    }

    /**
     * Copies in 1024-byte chunks until read returns 0 or -1, then flushes. The use blocks close
     * both streams even when an exception is thrown, and the exception reaches the caller's catch.
     * The method returns true whenever the loop finishes.
     */
    private fun copyStream(inputStream: InputStream, outputStream: OutputStream): Boolean {
        val buffer = ByteArray(1024)
        var length: Int
        outputStream.use {
            inputStream.use {
                while (inputStream.read(buffer).also { length = it } > 0) {
                    outputStream.write(buffer, 0, length)
                }
                outputStream.flush()
            }
        }
        return true
    }

    /**
     * Progress is dispatched as (done, total, label): 0 at the start and then n+1 after each item,
     * so a three-item list reports 0, 1, 2, 3. Per-item exceptions are caught inside the loop, so
     * one bad file does not stop the rest. Only an exception outside that catch yields
     * Result.failure.
     */
    suspend fun doWork(): ListenableWorker.Result {
        try {
            dispatchWork(0, files.size, "Starting")

            // The directory is created up front so that createNewFile in copyItem has an existing
            // parent.
            if (!File(target).exists()) {
                File(target).mkdirs()
            }
            files.forEachIndexed { n, item ->
                val source = item.path
                try {
                    // Passing a null treeUri selects direct java.io copying through copyItem.
                    val result = copyEntry(context, null, source, target, item.mode)
                    if (result.isSuccess) {
                        val data = result.asSuccess
                        fileRepository.insertFile(ComparePath(source, data.path))
                        syncMediaStore(data.path)
                    } else {
                        val error = result.asError
                        item.result =
                            OperationResult2.factory.addError(error.message, error.code, item.result)
                        item.loadingStatus = LoadingStatus.NORMAL
                        itemRepository.updateItem(item)
                    }
                } catch (e: Exception) {
                    val message = e.localizedMessage ?: e.message ?: "Error"
                    item.result =
                        OperationResult2.factory.addError(message, ErrorCode.CATCH, item.result)
                    item.loadingStatus = LoadingStatus.NORMAL
                    itemRepository.updateItem(item)
                }

                dispatchWork(n + 1, files.size, File(source).name)
            }
            // For an empty list, "Failed..." follows "Starting" at 0 of 0, and the method still
            // returns success.
            if (files.isEmpty()) {
                dispatchWork(0, files.size, "Failed...")
            }
        } catch (e: Exception) {
            return ListenableWorker.Result.failure()
        }
        return ListenableWorker.Result.success()
    }
}
