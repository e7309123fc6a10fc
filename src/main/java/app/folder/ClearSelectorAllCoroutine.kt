/*
 * Removes the given album items from the album repository, passing a copy of the array.
 */
package app.folder

import app.album.AlbumItem

internal class ClearSelectorAllCoroutine(
    private val viewModel: PhotoViewModel,
    private val items: Array<AlbumItem>
) {
    suspend fun run() {
        viewModel.albumRepository.removeItems(items.copyOf())
    }
}
