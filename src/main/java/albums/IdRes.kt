package albums

import androidx.recyclerview.widget.DiffUtil
import app.album.AlbumItem

object IdRes {
    /** Items are the same file (or header) by path; they look the same while name and selection match. */
    @JvmStatic
    fun diffCallback() = object : DiffUtil.ItemCallback<AlbumItem>() {
        override fun areItemsTheSame(oldItem: AlbumItem, newItem: AlbumItem) = oldItem.getPath() == newItem.getPath()

        override fun areContentsTheSame(oldItem: AlbumItem, newItem: AlbumItem) =
            oldItem.getName() == newItem.getName() && oldItem.isPinned == newItem.isPinned &&
                oldItem.isVisible == newItem.isVisible
    }
}
