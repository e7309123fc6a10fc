/*
 * Renames one file to a new base name, keeping its old extension, then updates the media index.
 * doWork reads "FILE" and "NEW_FILE_NAME", lets renameFile move the file and hand child paths to
 * addPaths, passes the old/new pair to mediaHelper, then calls updateMediaStore on both paths. A
 * missing input, a refused rename or an exception ends as failure.
 */
package com.talrevex.gallery.moredata.morefileOperations

import android.content.ContentValues
import android.content.Context
import android.provider.MediaStore
import androidx.exifinterface.media.ExifInterface
import androidx.work.WorkerParameters
import app.album.AlbumItem
import app.album.ComparePath
import app.gallery.ExifUtil
import app.gallery.FileTypes
import app.gallery.OverlayDrawables
import app.gallery.StorageUtils
import java.io.File
import java.text.SimpleDateFormat

class Rename(context: Context, parameters: WorkerParameters) :
    PGFileOperation(context, parameters) {
    private val context = context

    override suspend fun doWork(): Result {
        try {
            val path = inputData.getString("FILE") ?: return Result.failure()
            val newFileName = inputData.getString("NEW_FILE_NAME") ?: return Result.failure()
            val renameSuccessful = renameFile(path, newFileName)
            if (renameSuccessful) {
                // Path gets renamed here

                val newPath = buildNewPath(path, newFileName)

                mediaHelper.renameFile(ComparePath(path, newPath))
                // The old path no longer exists, so its row is deleted; the next call inserts a
                // row for the new path.
                updateMediaStore(path)
                updateMediaStore(newPath)
            } else {
                return Result.failure()
            }
        } catch (e: Exception) {
            return Result.failure()
        }
        return Result.success()
    }

    private fun renameFile(path: String, newFileName: String) : Boolean {
        // Gathered before renameTo, since the old path is gone afterwards; both lists reach
        // addPaths even if renameTo fails.
        val childRenameOperations = OverlayDrawables.getAllChildPaths(ArrayList(), path)
        val fileFrom = File(path)
        val newPath = buildNewPath(path, newFileName)
        val fileTo = File(newPath)
        // A case-only change is refused: "photo.jpg" renamed to "PHOTO" builds "PHOTO.jpg", which
        // matches when lowercased.
        if(fileFrom.name.lowercase() == fileTo.name.lowercase()) {
            return false
        }
        if(fileTo.exists()) {
            return false
        }
        val fromRenamed = fileFrom.renameTo(fileTo)


        val toRenamed = OverlayDrawables.getAllChildPaths(ArrayList(), fileTo.path)




        addPaths(childRenameOperations)
        addPaths(toRenamed)
        return fromRenamed
    }

    /**
     * Existing files get a row inserted with path and MIME type, missing files have their row
     * deleted by DATA; resolver errors are swallowed.
     */
    private suspend fun updateMediaStore(path: String) {
        if (!FileTypes.isMediaFile(path, false)) return
        val uri = MediaStore.Files.getContentUri(StorageUtils.getVolumeName())
        val contentResolver = context.contentResolver

        if (File(path).exists()) {
            val item = AlbumItem.fromFilePath(path)
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DATA, path)
                put(MediaStore.Images.Media.MIME_TYPE, FileTypes.getMimeType(path))
            }
            if (item == null || item.getType() != 3) {
                try {
                    val exif = ExifInterface(path)
                    val locale = StorageUtils.getAppLocale()
                    try {
                        val simpleDateFormat = SimpleDateFormat("yyyy:MM:dd HH:mm:ss", locale)
                        values.put(
                            MediaStore.Video.Media.DATE_TAKEN,
                            simpleDateFormat.parse(
                                ExifUtil.getAttribute(exif, ExifInterface.TAG_DATETIME)?.toString()!!
                            ).time
                        )
                    } catch (e: Exception) {
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            try {
                contentResolver.insert(uri, values)
            } catch (e: Exception) {
            }
        } else {
            try {
                contentResolver.delete(uri, "${MediaStore.Files.FileColumns.DATA}=?", arrayOf(path))
            } catch (e: Exception) {
            }
        }
    }



    companion object {
        private fun getExtension(fileName: String): String {
            // Uses the last dot: "a.tar.gz" gives ".gz", and no dot gives "".
            val i = fileName.lastIndexOf(".")
            return if (i != -1) fileName.substring(i) else ""
        }

        /**
         * "/sd/pics/photo.jpg" with "trip" gives "/sd/pics/trip.jpg"; passing "trip.jpg" would
         * give "trip.jpg.jpg".
         */
        fun buildNewPath(path: String, newFileName: String): String {
            val fileFrom = File(path)
            val extension = getExtension(fileFrom.name)
            val parent = fileFrom.path.removeSuffix(fileFrom.name)
            return File(parent, "$newFileName$extension").path
        }
    }
}
