package albums

import androidx.recyclerview.widget.DiffUtil
import app.album.FolderItem

object AlbumDiff {
    /** Folders are the same by path; they look the same while their cover count and label match. */
    @JvmStatic
    fun callback() = object : DiffUtil.ItemCallback<FolderItem>() {
        override fun areItemsTheSame(oldItem: FolderItem, newItem: FolderItem) = oldItem.path == newItem.path

        override fun areContentsTheSame(oldItem: FolderItem, newItem: FolderItem) =
            oldItem.entries.size == newItem.entries.size && oldItem.label == newItem.label
    }
}
