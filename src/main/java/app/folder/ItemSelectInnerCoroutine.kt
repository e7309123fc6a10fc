/*
 * Updates the album repository for a selection, choosing between saving and removing from the item
 * count and, for one item, its pinned state.
 */
package app.folder

import app.album.AlbumItem

internal class ItemSelectInnerCoroutine(
    private val viewModel: PhotoViewModel,
    private val items: Array<AlbumItem>,
    private val isSaveItems: Boolean
) {
    suspend fun run() {
        // A single item is toggled: saved when not pinned, removed when pinned
        when {
            // Two or more items are all saved with the flag, whatever each one's pinned state is.
            items.size > 1 -> viewModel.albumRepository.saveItems(isSaveItems, items.copyOf())
            items.firstOrNull()?.isPinned == false -> viewModel.albumRepository.saveItems(
                isSaveItems,
                arrayOf(items.first())
            )

            // An empty array makes firstOrNull() null, so no branch matches and nothing is
            // written.
            items.firstOrNull()?.isPinned == true -> {
                viewModel.albumRepository.removeItems(
                    arrayOf(
                        items.first()
                    )
                )
            }
        }
    }
}
