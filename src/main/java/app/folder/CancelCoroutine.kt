/*
 * Deletes the given file-operation rows through the view model's favourite repository when run()
 * is called.
 */
package app.folder

import app.data.room.RoomFileOperation

internal class CancelCoroutine(
    private val viewModel: PhotoViewModel,
    private val itemlist: List<RoomFileOperation>
) {
    suspend fun run() {
        viewModel.favouriteRepository.deleteItems(itemlist)
    }
}
