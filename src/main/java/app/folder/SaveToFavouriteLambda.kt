/*
 * Hands the given album item to the view model's media store source through saveFavouriteFrom.
 */
package app.folder

import app.album.AlbumItem

class SaveToFavouriteLambda(
    private val viewModel: PhotoViewModel,
    private val item: AlbumItem
) {

    suspend fun invoke() {
        val mediaStoreSource =
            viewModel.mediaStoreSource
        mediaStoreSource.saveFavouriteFrom(item)
    }

}
