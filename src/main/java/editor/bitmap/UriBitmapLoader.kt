/*
 * Loads an image from a Uri on a background coroutine as soon as the object is built, shrinks it
 * with BitmapScaler when it is at least 720p in both dimensions, and passes the result to
 * onResult. On API 29 and up decodeNewVersion runs directly in the launched IO coroutine; on older
 * versions decodeOldVersion switches to IO itself. onFinished runs only when loading, scaling or
 * onResult throws.
 */
package editor.bitmap

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.util.Log
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UriBitmapLoader(
    private val uri: Uri,
    private val context: Context,
    private val backgroundScope: CoroutineScope,
    private val onFinished: (() -> Unit)? = null,
    private val onResult: suspend (Bitmap) -> Unit // Callback to return the Bitmap
) {
    private val tag = this::class.java.simpleName
    /**
     * Passed to BitmapScaler; nothing in this class changes it, so every scale uses true.
     */
    private var useFilter = true

    init {
        // Loading starts during construction, so the callbacks can fire before the caller has
        // finished any setup that follows the constructor.
        startLoad()
    }

    private fun applyFilter(bitmap: Bitmap): Bitmap {
            val resolution = BitmapScaler.Resolution.HD_720P
            // Both width and height must reach the target, so a wide but short image is returned
            // unscaled.
            if (bitmap.width >= resolution.width() && bitmap.height >= resolution.height()) {
                val time = System.currentTimeMillis()
                val bitmapScaler = BitmapScaler(context, bitmap, useFilter, resolution)
                Log.d(tag, "Bitmap Converted in $tag-Class using Renderscript ")
                val scaleResult = bitmapScaler.scale()
                val timeFinished = System.currentTimeMillis()
                val timeTaken = timeFinished - time
                Log.d(tag, "Time taken $timeTaken using Filter")
                return scaleResult
            }
            return bitmap
    }

    private suspend fun decodeNewVersion(uri: Uri) {
        try {
            // Blocks until ready; called from the IO dispatcher
            val bitmap: Bitmap = Glide.with(context)
                .asBitmap()
                .load(uri)
                .submit()
                .get()

            // Apply filters
            val filteredBitmap = applyFilter(bitmap)

            // Return result via callback
            onResult(filteredBitmap)
        } catch (e: Exception) {
            // On success onFinished is never called; it signals failure only, and runs before the
            // error is logged.
            onFinished?.invoke()
            Log.println(
                Log.ASSERT,
                "Error-LoadBitmap-1",
                e.message ?: e.localizedMessage ?: e.toString()
            )
        }
    }

    private suspend fun decodeOldVersion(uri: Uri) {
        try {
            val bitmap: Bitmap = withContext(Dispatchers.IO) {
                Glide.with(context)
                    .asBitmap()
                    .load(uri)
                    .submit()
                    .get() // get() blocks safely inside IO dispatcher
            }

            // Apply filters
            val filteredBitmap = applyFilter(bitmap)

            // Return bitmap
            onResult(filteredBitmap)
        } catch (e: Exception) {
            // Unlike the newer path, failures here are not logged.
            onFinished?.invoke()
        }
    }

    private fun startLoad() {
        backgroundScope.launch(Dispatchers.IO) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) decodeNewVersion(uri) else decodeOldVersion(uri)
        }
    }
}
