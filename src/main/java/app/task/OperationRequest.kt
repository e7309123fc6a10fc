package app.task

import androidx.work.OneTimeWorkRequest
import java.util.UUID

/** A queued file operation: the work that runs the tableFileOperation rows carrying its uuid. */
class OperationRequest(val request: OneTimeWorkRequest) {
    val uuid: UUID get() = request.id

    fun getOperationId(): UUID = uuid
}
