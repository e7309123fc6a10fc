/*
 * Runs an ExtraOperationLambda for the given operation type and paths on the IO dispatcher,
 * suspending the caller until it returns.
 */
package app.folder

import com.talrevex.gallery.moredata.morefileOperations.FileOperationType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun extraOperationContinuation(
    operationType: FileOperationType,
    viewModel: PhotoViewModel,
    paths: List<String>
) {
    withContext(Dispatchers.IO) {
        ExtraOperationLambda(operationType, viewModel, paths).invoke()
    }
}
