package app.gallery

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import androidx.exifinterface.media.ExifInterface
import kotlinx.coroutines.runBlocking
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

/**
 * Helper function which gets the dimensions of an image behind a content uri
 * @param context
 * @param contentUri
 * @return dimensions is an IntArray where index 0 is the width and index 1 is the height
 */
suspend fun getImageDimensions(context: Context, contentUri: Uri?): IntArray {
    // Stays 0 x 0 when the uri is null or reading fails with an IOException.
    val dimensions = intArrayOf(0, 0)
    if (contentUri == null) {
        return dimensions
    }

    var inputStream: InputStream? = null
    try {
        inputStream = context.contentResolver.openInputStream(contentUri)
        val mimeType = FileTypes.getMimeType(context, contentUri)
        // EXIF is tried only on API N and above and for MIME types FileTypes reports as
        // EXIF-capable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && FileTypes.isExifSupported(mimeType) && inputStream != null) {
            inputStream?.let {
                val exifInterface = ExifInterface(inputStream!!)
                // Both tags must be present before the Int casts below are attempted.
                if (exifInterface.getAttribute(ExifInterface.TAG_IMAGE_WIDTH) != null &&
                    exifInterface.getAttribute(ExifInterface.TAG_IMAGE_LENGTH) != null
                ) {
                    val width =
                        ExifUtil.getAttribute(exifInterface, ExifInterface.TAG_IMAGE_WIDTH) as Int // gets width
                    val height =
                        ExifUtil.getAttribute(exifInterface, ExifInterface.TAG_IMAGE_LENGTH) as Int // gets height
                    // A zero in either EXIF value falls through to decoding the stream.
                    if (width != 0 && height != 0) {
                        dimensions[0] = width
                        dimensions[1] = height
                        // Closed here because this path returns before the close below.
                        inputStream?.close()
                        return dimensions // Return now if we got width and height
                    }
                    // else go with classic flow
                }
            }
        }

        // Get width, height from decoding InputStream for image file, opened again since EXIF
        // may have read it through
        inputStream?.close()
        inputStream = context.contentResolver.openInputStream(contentUri)
        val optionsDecode: BitmapFactory.Options = BitmapFactory.Options()
        // Only the header is parsed; no pixel memory is allocated and outWidth/outHeight are
        // filled.
        optionsDecode.inJustDecodeBounds = true
        BitmapFactory.decodeStream(inputStream, Rect(0, 0, 0, 0), optionsDecode)
        dimensions[0] = optionsDecode.outWidth // sets width
        dimensions[1] = optionsDecode.outHeight // sets height
        inputStream?.close()
    } catch (exception: IOException) {
        // Only IOException is caught; other exceptions reach the caller.
        exception.printStackTrace()
        runCatching { inputStream?.close() }
    }
    return dimensions
}


@Throws(FileNotFoundException::class)
suspend fun getVideoDimensions(path: String): IntArray {
    val file = File(path)
    // A missing file is reported to the caller instead of becoming a 1 x 1 fallback.
    if (!file.exists()) {
        throw FileNotFoundException() // leave it up to the caller to handle file not found issues
    }
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(path)
        val bmp = retriever.frameAtTime
        // Stays 0 x 0 if no frame could be extracted; zero or negative frame sizes become 1.
        val vDimensions = IntArray(2)
        if (bmp != null) {
            vDimensions[0] = if (bmp.width > 0) bmp.width else 1
            vDimensions[1] = if (bmp.height > 0) bmp.height else 1
        }
        return vDimensions
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        try {
            retriever.release()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
    return intArrayOf(1, 1) // fallback when the video could not be read
}

/**
 * Blocking bridge for callers outside a coroutine.
 */
fun getImageDimensionsSuspend(context: Context, contentUri: Uri?): IntArray {
    return runBlocking { getImageDimensions(context, contentUri) }
}
