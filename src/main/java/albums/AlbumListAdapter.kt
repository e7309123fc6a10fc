/*
 * Shows folders in a RecyclerView, choosing one of five row layouts from markers inside each
 * item's path and tracking one selected folder by its path. submitList hands a fresh copy to
 * ListAdapter, getItemViewType maps each path to a type, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder fills it. selectedPath is the only selection state. A row click
 * stores the clicked path and asks for both the old and new rows to rebind, and each bind draws or
 * clears a highlight by comparing its path to selectedPath. Highlight overlays are drawn in posted
 * runnables so they use the laid-out view size.
 */
package albums

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R
import app.album.holder3.GridAlbumViewHolder
import app.album.holder2.PlaceholderHolder
import app.album.FolderItem
import app.gallery.OverlayDrawables
import java.io.File

class AlbumListAdapter : ListAdapter<FolderItem, RecyclerView.ViewHolder>(AlbumDiff.callback()) {
    /**
     * Path of the single highlighted folder, or null until a row is clicked; only the row click
     * listeners set it.
     */
    var selectedPath: String? = null
        private set

    /**
     * ListAdapter skips diffing when it is handed the list instance it already holds, so copying
     * lets a caller resubmit a list it changed in place and still get those changes shown; null
     * clears the list.
     */
    override fun submitList(list: MutableList<FolderItem>?) {
        super.submitList(if (list != null) ArrayList(list) else null)
    }

    /**
     * Returns -1 when no current item has this path, and the click handlers use that to skip
     * refreshing a row that is no longer present.
     */
    fun indexOfPath(path: String?): Int {
        return this.currentList.indexOfFirst { it.path == path }
    }

    // 1: album card, 2: grouped albums, 3: placeholder, 4: move in/out text row, 5: title header
    override fun getItemViewType(position: Int): Int {
        // An out-of-range position or a null path falls through to type 1. The checks run in
        // order, so "N/A" wins and a path holding several markers takes the first match; for
        // example, a path containing both AI_GROUP_PATH/Groups and TEXT_HEADER_ALBUMS/Text Header
        // Albums gets type 2.
        val path = this.currentList.getOrNull(position)?.path
        return when {
            path == "N/A" -> 3
            path?.contains("AI_GROUP_PATH/Groups") == true -> 2
            path?.contains("FRONT_ALBUMS/Front Albums") == true
                    || path?.contains("OTHER_ALBUMS/Other Albums") == true -> 4

            path?.contains("TEXT_HEADER_ALBUMS/Text Header Albums") == true -> 5

            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val album = this.currentList[position]
        // Placeholder rows get no data and no click listener.
        if (holder is PlaceholderHolder) return

        if (holder is AlbumTextViewHolder) {
            holder.bindAlbum(album)
            holder.setHighlighted(selectedPath == album.path)
        } else if (holder is AlbumTitleViewHolder) {
            holder.bindTitle(album)
            return
        } else if (holder is GridAlbumViewHolder) {
            // Text rows and grouped rows both fall through to the shared click listener below.
            holder.bind(album, null, false)
            holder.highlightItemView(selectedPath == album.path)
        } else {
            val nameView = holder.itemView.findViewById<TextView>(R.id.name)
            nameView.text = album.label
            val count = album.entries.size
            val isSingle = count == 1
            // item_count is used only for exactly one entry; zero and larger counts use
            // items_count, so 0 gets the plural form.
            val countText = holder.itemView.context.getString(
                if (isSingle) R.string.item_count else R.string.items_count,
                count
            )
            holder.itemView.findViewById<TextView>(R.id.count).text = countText

            val isHighlighted = selectedPath == album.path

            val view = holder.itemView

            val h = holder as AlbumCardViewHolder
            h.setHighlighted(isHighlighted)

            // An empty folder loads resource id 0 into the image and skips the removable-storage
            // check.
            if (album.entries.size > 0) {
                val firstEntry = album.entries[0]
                if (firstEntry != null) {
                    (Glide.with(view.context)
                        .load(firstEntry.getPath())
                        .apply(RequestOptions().error(R.drawable.error_placeholder)))
                        .into(view.findViewById<ImageView>(R.id.image))
                } else {
                    Glide.with(view.context).load(R.drawable.error_placeholder)
                        .into(view.findViewById<ImageView>(R.id.image))
                }
                // isExternalStorageRemovable throws IllegalArgumentException when the path is not
                // on a known storage volume; that case is treated as not removable.
                val isRemovable = try {
                    Environment.isExternalStorageRemovable(File(album.path))
                } catch (e: IllegalArgumentException) {
                    e.printStackTrace()
                    false
                }
                view.findViewById<ImageView>(R.id.removable_storage_indicator).visibility =
                    if (isRemovable) View.VISIBLE else View.GONE
            } else {
                val placeholderResId = 0
                Glide.with(view.context).load(placeholderResId)
                    .into(view.findViewById<ImageView>(R.id.image))
            }
            // 0 and 8 are View.VISIBLE and View.GONE, so the indicator shows only when isDirectory
            // is true.
            val visibility = if (album.isDirectory) 0 else 8
            view.findViewById<View>(R.id.hidden_folder_indicator).visibility = visibility

            // If a different path was selected, its row is looked up by path (positions may have
            // shifted) and rebound without the highlight, then the clicked row is rebound with it.
            // Clicking the already selected row only rebinds it, so a selection never toggles off.
            holder.itemView.setOnClickListener {
                val previousPath = selectedPath
                if (previousPath != album.path) {
                    val index = indexOfPath(previousPath)
                    if (index >= 0) {
                        notifyItemChanged(index)
                    }
                    selectedPath = album.path
                }
                // adapterPosition is read at click time rather than captured during the bind,
                // because the row may have moved since then; NO_POSITION means it is being
                // removed.
                val currentPosition = holder.adapterPosition
                if (currentPosition != RecyclerView.NO_POSITION) {
                    notifyItemChanged(currentPosition)
                }
            }

            return

        }

        // Shared listener for text and grouped rows, following the same steps as the card listener
        // above.
        holder.itemView.setOnClickListener {
            val previousPath = selectedPath
            if (previousPath != album.path) {
                val index = indexOfPath(previousPath)
                if (index >= 0) {
                    notifyItemChanged(index)
                }
                selectedPath = album.path
            }
            val currentPosition = holder.adapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                notifyItemChanged(currentPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            2 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.pg_album_cover_others, parent, false)
                GridAlbumViewHolder(view)
            }

            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.pg_album_cover_card, parent, false)
                PlaceholderHolder(view)
            }

            4 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.pg_album_cover_text, parent, false)
                AlbumTextViewHolder(view)
            }

            5 -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    android.R.layout.simple_list_item_1,
                    parent,
                    false
                )
                AlbumTitleViewHolder(view)
            }

            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.pg_album_cover_card, parent, false)
                AlbumCardViewHolder(view)
            }
        }

    }

    inner class AlbumTextViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val nameView: TextView = itemView.findViewById(R.id.name)
        private val indicatorImage: ImageView = itemView.findViewById(R.id.indicatorImage)


        private val countView: View = itemView.findViewById(R.id.count)


        /**
         * Draws the highlight as a square whose side is 40% of the row height, centred vertically
         * and ending 20% of the height before the right edge. For example, a 500x100 row gives an
         * inset of 20 and bounds of left 440, top 30, right 480 and bottom 70. Any previous
         * overlay is cleared first so highlights never stack.
         */
        private fun clearHighlightWithBorder(
            itemView: View,
            overlayDrawable: Drawable?,
            holder: AlbumTextViewHolder,
        ) {
            itemView.overlay.clear()
            if (overlayDrawable != null) {
                val squareInset = (holder.itemView.height * 0.20f).toInt()
                val right = holder.itemView.width - squareInset
                val left = holder.itemView.width - 3 * squareInset
                val cy = holder.itemView.height / 2f
                val halfSide = squareInset.toFloat()
                overlayDrawable.setBounds(
                    left,
                    (cy - halfSide).toInt(),
                    right,
                    (cy + halfSide).toInt()
                )
                itemView.overlay.add(overlayDrawable)
            }
        }

        /**
         * Only the two move rows get text and an icon; any other path sets neither. The count is
         * hidden for every path.
         */
        fun bindAlbum(album: FolderItem) {
            countView.visibility = View.INVISIBLE
            when (album.path) {
                "FRONT_ALBUMS/Front Albums" -> {
                    nameView.setText(R.string.album_menu_move_out_of_other)
                    indicatorImage.setImageResource(R.drawable.ic_enter_in_main)
                }

                "OTHER_ALBUMS/Other Albums" -> {
                    nameView.setText(R.string.album_menu_move_to_other)
                    indicatorImage.setImageResource(R.drawable.ic_enter_in_other)
                }

            }
        }


        /**
         * Posting defers the drawing until after layout, when itemView has its measured width and
         * height; on a first bind those can still be zero.
         */
        fun setHighlighted(isActive: Boolean) {
            val view = itemView
            if (isActive) {
                val overlayDrawable = OverlayDrawables.highlightOverlay(itemView.context)
                itemView.post {
                    clearHighlightWithBorder(view, overlayDrawable, this)

                }
            } else {
                itemView.post { clearOverlay(view) }
            }
        }

        private fun clearOverlay(view: View) {
            view.overlay.clear()
        }
    }

    inner class AlbumTitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(android.R.id.text1)

        /**
         * setText with an Int looks up a string resource by that id, so count is treated as a
         * resource id. A count of 0 leaves the text unchanged, and any exception from the lookup
         * is swallowed by the catch.
         */
        fun bindTitle(album: FolderItem) {
            try {
                if (album.count != 0) {
                    titleView.setText(album.count)
                }
            } catch (e: Exception) {

            }
        }
    }

    inner class AlbumCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Every bound is a fraction of the row width. With scale 0.74 and a width of 200, the
         * bounds are left 148, top 8, right 192 and bottom 52: a 44-pixel square near the
         * top-right corner of the image wrapper.
         */
        private fun drawHighlight(
            view: View,
            overlayDrawable: Drawable?,
            holder: AlbumCardViewHolder,
            scale: Float,
        ) {
            view.overlay.clear()
            if (overlayDrawable != null) {
                val squareInset = (view.width - view.height) / 2
                val left = (holder.itemView.width * scale).toInt()
                val right = (holder.itemView.width * 0.96f).toInt()

                val top = (holder.itemView.width * 0.04f).toInt()
                val bottom = (holder.itemView.width * (1 - scale)).toInt()
                overlayDrawable.setBounds(left, top, right, bottom)
                view.overlay.add(overlayDrawable)
            }
        }

        /**
         * The overlay goes on imageWrapper, not the whole row. scale only matters when active,
         * where it is 0.74; when inactive the overlay is just cleared.
         */
        fun setHighlighted(isActive: Boolean) {
            val view = itemView.findViewById<View>(R.id.imageWrapper)

            val moveAsSwipe = 1f

            val scale = if (isActive) 0.74f else moveAsSwipe
            if (isActive) {
                val overlayDrawable = OverlayDrawables.highlightOverlay(view.context)
                view.post { drawHighlight(view, overlayDrawable, this, scale) }
            } else {
                view.post { clearOverlay(view) }
            }
        }

        private fun clearOverlay(view: View) {
            view.overlay.clear()
        }
    }
}
