/*
 * Switches to the IO dispatcher and runs ItemSelectInnerCoroutine there with the same items and
 * save flag, so run() suspends until that update returns.
 */
package app.folder

import app.album.AlbumItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ItemSelectCoroutine(
    private val viewModel: PhotoViewModel,
    private val items: Array<AlbumItem>,
    private val isSaveItems: Boolean
) {
    suspend fun run() {
        withContext(Dispatchers.IO) {
            ItemSelectInnerCoroutine(
                viewModel,
                items,
                isSaveItems
            ).run()
        }
    }
}
