package util

import android.content.Context
import android.net.Uri
import android.os.Environment
import app.gallery.FileTypes
import app.gallery.StorageUtils
import java.io.File

/** Where a viewed item is downloaded to. */
val DOWNLOAD_FOLDER_PATH: File
    get() = StorageUtils.getDownloadFolder()

/** Items outside the shared storage (the app's own folders, a status folder) can be downloaded. */
fun canBeDownloaded(folder: String): Boolean =
    StorageUtils.isInStoragePaths(folder) || !folder.startsWith(Environment.getExternalStorageDirectory().absolutePath)

/** Items of the shared storage can be favourites; downloadable ones can't. */
fun canBeFavourite(folder: String): Boolean = !canBeDownloaded(folder)

fun getMimeType(context: Context, uri: Uri): String? = FileTypes.getMimeTypeFromUri(context, uri)

fun isTiramisuPlus(): Boolean = StorageUtils.isTiramisuOrLater()

fun isVideoPath(path: String): Boolean = FileTypes.isVideoPath(path)
