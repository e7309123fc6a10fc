/*
 * Writes a bitmap to MediaStore as a new JPEG and returns its content uri, working on the IO
 * dispatcher. The entry is inserted first, under Pictures and then the app's name, and filled
 * afterwards. If filling fails, the entry is deleted so no empty image is left behind, and the
 * error is rethrown to the caller.
 */
package editor.bitmap

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Saves an edited bitmap as a new JPEG in the device's Pictures, under the app's folder. */
class ImageSaver(private val context: Context) {
    suspend fun saveBitmap(bitmap: Bitmap): Uri = withContext(Dispatchers.IO) {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/" + context.getString(R.string.app_name))
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: throw IOException("MediaStore refused the new image")
        // Any failure removes the inserted row before the error is rethrown, including a null
        // stream or a false result from compress.
        try {
            resolver.openOutputStream(uri).use { out ->
                if (out == null || !bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out)) throw IOException("Image not written")
            }
        } catch (e: Exception) {
            resolver.delete(uri, null, null)
            throw e
        }
        uri
    }
}
