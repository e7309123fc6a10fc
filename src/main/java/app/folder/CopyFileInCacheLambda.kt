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
        // Throws if no URI is resolved for the item.
        val uri =
            item.getUriBlocking(viewModel.context)!!
        val inputStream = contentResolver.openInputStream(uri)
        // A seconds-since-epoch prefix keeps repeated copies of the same item from sharing a name.
        val cacheFile = File(
            viewModel.context.cacheDir,
            "${System.currentTimeMillis() / 1000}_${item.getName()}"
        )
        val outputStream = FileOutputStream(cacheFile)
        // If openInputStream returns null, the cache file is left empty.
        inputStream?.copyTo(outputStream, bufferSize = 2048)
        outputStream.flush()
        outputStream.close()
        inputStream?.close()
        // Runs on the view model's scope only after the streams are closed.
        viewModel.viewModelScope.launch {
            callback.invoke(cacheFile)
        }
    }
}
