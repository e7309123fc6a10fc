/*
 * Copies the bytes behind an album item's URI into a new file in the app's cache directory. It
 * then hands that file to the caller's callback in a coroutine launched on the view model's scope.
 */
package app.folder

import androidx.lifecycle.viewModelScope
import app.album.AlbumItem
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

class CopyFileInCacheLambda(
    private val viewModel: PhotoViewModel,
    private val item: AlbumItem,
    private val callback: (file: File) -> Unit
) {

    suspend fun invoke() {
        val contentResolver = viewModel.context.contentResolver
        val uri =
            item.getUriBlocking(viewModel.context)!!
        val inputStream = contentResolver.openInputStream(uri)
        val cacheFile = inputStream.use { input ->
            // A seconds-since-epoch prefix plus a unique temp-file part keeps repeated copies of the same item from sharing a name.
            val cacheFile = File.createTempFile(
                "${System.currentTimeMillis() / 1000}_",
                "_${item.getName()}",
                viewModel.context.cacheDir
            )
            FileOutputStream(cacheFile).use { outputStream ->
                input?.copyTo(outputStream, bufferSize = 2048)
                outputStream.flush()
            }
            cacheFile
        }
        viewModel.viewModelScope.launch {
            callback.invoke(cacheFile)
        }
    }
}
