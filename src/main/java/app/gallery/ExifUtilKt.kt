package app.gallery

import android.content.Context
import androidx.exifinterface.media.ExifInterface
import app.album.AlbumItem
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R
import kotlinx.coroutines.runBlocking

/**
 * Blocks the calling thread until the dimensions are read.
 */
fun retrieveDimensions(context: Context, exif: ExifInterface?, albumItem: AlbumItem): PhotoInfoUtils.InfoItem =
    runBlocking {
        // ExifInterface reads 0 for a picture without size tags (a PNG, say): the item's own size then
        if (exif != null && exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 0) > 0) {
            // EXIF stores height under TAG_IMAGE_LENGTH; the text reads width x height.
            val imageLength = ExifUtil.getAttribute(exif, ExifInterface.TAG_IMAGE_LENGTH).toString()
            val imageWidth = ExifUtil.getAttribute(exif, ExifInterface.TAG_IMAGE_WIDTH).toString()
            PhotoInfoUtils.InfoItem(
                context.getString(R.string.info_dimensions),
                "$imageWidth x $imageLength"
            )
        } else {
            // Without EXIF size tags, the album item supplies the size.
            val dimensions = albumItem.getImageDimens(context)

            PhotoInfoUtils.InfoItem(
                context.getString(R.string.info_dimensions),
                "${dimensions[0]} x ${dimensions[1]}"
            )
        }
    }
