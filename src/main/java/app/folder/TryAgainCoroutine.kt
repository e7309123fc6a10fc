/*
 * Runs TryAgainGroupCoroutine on the IO dispatcher; run() waits for its inserts, but the enqueues
 * that it launches may still be pending.
 */
package app.folder

import app.data.room.RoomFileOperation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class TryAgainCoroutine(
    private val viewModel: PhotoViewModel,
    private val items: List<RoomFileOperation>
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            TryAgainGroupCoroutine(viewModel, items).run()
        }

    }
}
