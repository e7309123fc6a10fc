/*
 * Runs queued file operations as a WorkManager coroutine worker. doWork reads an operation type
 * name from the input data and either runs only that type's rows, looked up by this worker's id,
 * or drains every queued row grouped by type. runOperation hands each group to a per-type
 * operation class and passes this worker along, so those classes can report progress through
 * processBatch. The companion builds the one-time request whose input data carries the type name
 * that doWork reads back.
 */
package com.talrevex.gallery.moredata.morefileOperations

import app.task.OperationRequest
import android.app.NotificationManager
import android.content.Context

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.talrevex.gallery.moredata.morefileOperations.FileOperationType.COPY
import com.talrevex.gallery.moredata.morefileOperations.FileOperationType.DELETE
import com.talrevex.gallery.moredata.morefileOperations.FileOperationType.MOVE
import com.talrevex.gallery.moredata.morefileOperations.FileOperationType.MOVE_FOR_PROTECTED
import com.talrevex.gallery.moredata.morefileOperations.FileOperationType.MOVE_TO_RECYCLE_BIN
import com.talrevex.gallery.moredata.morefileOperations.FileOperationType.RESTORE_FROM_PROTECTED
import com.talrevex.gallery.moredata.morefileOperations.FileOperationType.RESTORE_FROM_RECYCLE_BIN

import app.album.source.RoomFileRepository
import app.album.source.RoomItemRepository

import app.data.room.RoomFileOperation

import app.file.operations.CopyOperation
import app.file.operations.DeleteOperation
import app.file.operations.FileOperationWorker
import app.file.operations.MoveFilesWorker
import app.file.operations.WorkOperation

open class PGFileOperation(private val context: Context, parameters: WorkerParameters) :
    CoroutineWorker(context, parameters), WorkOperation {

    private val operationHelper by lazy { RoomItemRepository(context) }
    val mediaHelper by lazy { RoomFileRepository(context) }
    private val paths = ArrayList<String>()
    private val notificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    override suspend fun doWork(): ListenableWorker.Result {
        // createWorkRequest stores the enum's name under this key, so the value is a name such as
        // "COPY", not a number.
        val ordinal = inputData.getString("ARG_FILE_OPERATION_PRIORITY")
        if (ordinal != null) {
            // A name that fromName cannot resolve fails the work instead of silently running
            // nothing.
            val fileOperations = FileOperationType.Companion.fromName(ordinal)
                ?: return ListenableWorker.Result.failure()
            // Rows are matched by this worker's id, which is the request uuid the caller queued
            // them under.
            val operation =
                operationHelper.loadItems(fileOperations, id)
            runOperation(this, fileOperations, operation)
            return ListenableWorker.Result.success()
        } else {
            // Without a type in the input, every stored row is processed regardless of which
            // request queued it.
            val all = operationHelper.loadAllItems()

            // Rows of types DELETE, COPY, DELETE form two groups, DELETE with two rows and COPY
            // with one, and each group runs once in sequence.
            all.groupBy { it.fileOperations }.forEach { (fileOperations, list) ->
                runOperation(this, fileOperations, list)
            }
            return ListenableWorker.Result.success()
        }

    }

    override suspend fun processBatch(
        progress: Int,
        max: Int,
        title: String?,
        titleRes: Int,
        icon: Int
    ) {
        // Any exception from building or setting progress is caught, so a failed progress update
        // does not abort the file operation.
        try {
            val data: Data = workDataOf(
                "ARG_PROGRESS_PROGRESS" to progress,
                "ARG_PROGRESS_MAX" to max,
                "ARG_PROGRESS_TITLE" to title,
                "ARG_PROGRESS_TITLE_RESOURCE" to titleRes,
                "ARG_PROGRESS_ICON_RESOURCE" to icon
            )
            setProgress(data)
        } catch (e: Exception) {
            // Progress update failures are ignored.
        }
    }


    /**
     * Appends to the worker's path list; it is an ArrayList, so repeated paths are kept.
     */
    protected fun addPaths(paths: List<String>) {
        this.paths.addAll(paths)
    }

    private suspend fun runOperation(
        worker: PGFileOperation,
        fileOperations: FileOperationType,
        operations: List<RoomFileOperation>
    ) {
        when (fileOperations) {
            DELETE -> DeleteOperation(
                worker.context,
                worker,
                operations
            ).doWork()

            // One CopyOperation runs per distinct target, so rows copying to A, A and B give two
            // runs. A row with a null target throws at target!! and stops the remaining groups.
            COPY -> operations.groupBy { fileOperation -> fileOperation.target }
                .forEach { (target, list) ->
                    CopyOperation(
                        worker.context,
                        worker,
                        list,
                        target!!
                    ).doWork()
                }

            // Grouped by target like COPY, with the same null-target failure.
            MOVE -> {
                operations.groupBy { fileOperation -> fileOperation.target }
                    .forEach { (target, list) ->
                        MoveFilesWorker(
                            worker.context,
                            worker,
                            list,
                            target!!
                        ).doWork()
                    }
            }

            // The four recycle-bin and protected types share FileOperationWorker, which receives
            // the type to tell them apart.
            MOVE_TO_RECYCLE_BIN -> FileOperationWorker(
                worker.context,
                worker,
                operations,
                fileOperations
            ).doWork()

            RESTORE_FROM_RECYCLE_BIN -> FileOperationWorker(
                worker.context,
                worker,
                operations,
                fileOperations
            ).doWork()

            MOVE_FOR_PROTECTED -> FileOperationWorker(
                worker.context,
                worker,
                operations,
                fileOperations
            ).doWork()

            RESTORE_FROM_PROTECTED -> FileOperationWorker(
                worker.context,
                worker,
                operations,
                fileOperations
            ).doWork()

            // Renames and new folders run in their own workers.
            else -> Unit
        }
    }

    companion object {
        /** The work for [fileOperations], whose rows the caller queues under its uuid. */
        fun of(fileOperations: FileOperationType) = OperationRequest(createWorkRequest(fileOperations))

        /**
         * No constraints are set on the request; the only input is the type name that doWork reads
         * back.
         */
        fun createWorkRequest(fileOperations: FileOperationType): OneTimeWorkRequest {
            val builder = OneTimeWorkRequest.Builder(PGFileOperation::class.java)

            builder
                .setConstraints(
                    Constraints.Builder()
                        .build()
                )
            val data: Data =
                workDataOf("ARG_FILE_OPERATION_PRIORITY" to fileOperations.name)
            builder.setInputData(data)
            return builder.build()
        }
    }
}
