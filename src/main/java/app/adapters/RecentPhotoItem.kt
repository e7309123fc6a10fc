package app.adapters

import android.net.Uri

/** One recent edit of the editor's home: the saved image. */
data class RecentPhotoItem(val id: Long, val uri: Uri)
