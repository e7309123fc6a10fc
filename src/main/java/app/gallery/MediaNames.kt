package app.gallery

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.bumptech.glide.load.Key
import com.bumptech.glide.signature.ObjectKey
import java.io.File

/** The display name of the file behind a uri, or null when the provider has none. */
fun getFileName(context: Context, uri: Uri): String? {
    if (uri.scheme == "file") return uri.path?.let { File(it).name }
    return context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
        if (it.moveToFirst() && !it.isNull(0)) it.getString(0) else null
    }
}

/** Cached thumbnails stay valid until the app is updated. */
fun getGlideSignature(context: Context): Key =
    ObjectKey(context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime)
