/*
 * Enqueues the request of the given operation on the view model's operation queue when run() is
 * called.
 */
package app.folder

import app.task.OperationRequest

internal class TryAgainUpdateCoroutine(
    private val viewModel: PhotoViewModel,
    private val pgFileOperation: OperationRequest
) {
    suspend fun run() {
        viewModel.operationQueue.enqueue(pgFileOperation.request)
    }

}
