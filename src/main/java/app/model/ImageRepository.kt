/*
 * Queries MediaStore for the ids of external images only, ordered by DATE_ADDED descending, and
 * turns each id into a content uri by appending it to the collection uri.
 */
package app.model

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/** The device's images as MediaStore uris, newest first. */
class ImageRepository(private val context: Context) {
    fun loadImages(): List<Uri> {
        val images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // A null cursor gives an empty list; use closes the cursor once every row has been read
        // into the list.
        return context.contentResolver.query(
            images, arrayOf(MediaStore.Images.Media._ID), null, null, MediaStore.Images.Media.DATE_ADDED + " DESC"
        )?.use { cursor ->
            List(cursor.count) { cursor.moveToPosition(it); ContentUris.withAppendedId(images, cursor.getLong(0)) }
        } ?: emptyList()
    }
}
