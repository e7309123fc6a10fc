/*
 * Enqueues the request held by an OperationRequest on the view model's operation queue.
 */
package app.folder

import app.task.OperationRequest

internal fun moveFilesContinuation(viewModel: PhotoViewModel, operation: OperationRequest) {
    viewModel.operationQueue.enqueue(operation.request)
}
