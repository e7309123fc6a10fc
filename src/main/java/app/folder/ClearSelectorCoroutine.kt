/*
 * Clears every entry from the view model's album repository when run() is called.
 */
package app.folder

internal class ClearSelectorCoroutine(private val viewModel: PhotoViewModel) {
    suspend fun run() {
        viewModel.albumRepository.deleteAll()
    }
}
