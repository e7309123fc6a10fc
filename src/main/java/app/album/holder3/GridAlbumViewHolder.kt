/*
 * Shows up to four entries of an album in four ImageViews. bind runs the base binding and then
 * loads the first four entries 10 ms later, through the shared handler. clearImages cancels that
 * pending load and clears all four views. getImageTargets pairs the same entries with their views
 * by path. Entry index i always goes to image view i+1, both when loading and in getImageTargets,
 * so the two stay aligned.
 */
package app.album.holder3

import android.app.Activity
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import app.album.FolderItem
import app.album.holder.AlbumCoverFactory
import app.face.FaceCropKey
import com.bumptech.glide.Glide
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R

class GridAlbumViewHolder(itemView: View) : BaseAlbumViewHolder(itemView) {

    private val imageView1: ImageView = itemView.findViewById(R.id.image1)
    private val imageView2: ImageView = itemView.findViewById(R.id.image2)
    private val imageView3: ImageView = itemView.findViewById(R.id.image3)
    private val imageView4: ImageView = itemView.findViewById(R.id.image4)

    override fun bind(
        album: FolderItem?,
        coverFactory: AlbumCoverFactory?,
        pinFolder: Boolean
    ) {
        super.bind(album, coverFactory, pinFolder)
        // load the first four media items into the view
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(
            {
                // The lambda captures the album argument, not albumItem. A null album therefore
                // falls through to the four placeholders, even though the base bound the error
                // album.
                loadImagesDelayed(this, album, pinFolder)
            },
            10
        )
    }

    fun clearImages() {
        // Also cancels a load that has not started yet, so it cannot refill views after they are
        // cleared.
        handler.removeCallbacksAndMessages(null)
        if (itemContext is Activity) {
            if ((itemContext as Activity).isFinishing) return
            if ((itemContext as Activity).isDestroyed) return
        }
        Glide.with(imageView1.context).clear(imageView1)
        Glide.with(imageView2.context).clear(imageView2)
        Glide.with(imageView3.context).clear(imageView3)
        Glide.with(imageView4.context).clear(imageView4)
    }

    fun highlightItemView(highlight: Boolean) {
        highlightCard(itemView, highlight)
    }

    /**
     * Reads albumItem. With 2 entries it yields two pairs, for image1 and image2. Entries past
     * index 3 are never included, and views without an entry are left out.
     */
    fun getImageTargets(): ArrayList<PathAndView> {
        return ArrayList<PathAndView>().apply {
            // viewId equals i on each pass, so the else branch is never reached.
            var viewId = 0
            for (i in 0..3) {
                val item = albumItem?.entries?.getOrNull(i)
                val imageView = when (viewId++) {
                    0 -> imageView1
                    1 -> imageView2
                    2 -> imageView3
                    3 -> imageView4
                    else -> null
                }
                if (imageView != null && item != null) {
                    add(
                        PathAndView(item.getPath(), imageView))
                }
            }
        }
    }

    companion object {
        private fun loadImagesDelayed(holder: GridAlbumViewHolder, album: FolderItem?, pinFolder: Boolean) {
            loadImages(holder, album, pinFolder)
        }

        private fun loadImages(holder: GridAlbumViewHolder, album: FolderItem?, pinFolder: Boolean) {
            if (holder.itemContext is Activity) {
                if ((holder.itemContext as Activity).isFinishing) return
                if ((holder.itemContext as Activity).isDestroyed) return
            }

            val size = album?.entries?.size ?: 0
            // A size of 0 also covers a null album or a null entry list. All four views then get
            // the placeholder.
            if (size == 0) {
                Glide.with(holder.itemContext)
                    .load(R.drawable.error_placeholder)
                    .into(holder.imageView1)

                Glide.with(holder.itemContext)
                    .load(R.drawable.error_placeholder)
                    .into(holder.imageView2)

                Glide.with(holder.itemContext)
                    .load(R.drawable.error_placeholder)
                    .into(holder.imageView3)

                Glide.with(holder.itemContext)
                    .load(R.drawable.error_placeholder)
                    .into(holder.imageView4)
                return
            }

            var viewId = 0
            // With 3 entries, image1 to image3 are loaded and image4 is set to GONE. A view hidden
            // in an earlier bind is made visible again when an entry fills it.
            for (i in 0..3) {
                val item = album?.entries?.getOrNull(i)
                val imageView = when (viewId++) {
                    0 -> holder.imageView1
                    1 -> holder.imageView2
                    2 -> holder.imageView3
                    3 -> holder.imageView4
                    else -> null
                }
                if (imageView != null && item != null) {
                    imageView.visibility = View.VISIBLE
                    // The entry path is used as the transition name, matching the path that
                    // getImageTargets pairs with the same view.
                    ViewCompat.setTransitionName(imageView, item.getPath())

                    val (faces, imageSize) = item.bounds
                    val image: Any = if (pinFolder && faces.isNotEmpty()) {
                        FaceCropKey(item.getPathOrUri(holder.itemContext),
                            faces.first(),
                            imageSize)
                    } else {
                        item.getPathOrUri(holder.itemContext)
                    }
                    Glide.with(holder.itemContext)
                        .asBitmap()
                        .load(image)
                        .apply(item.getGlideRequest(holder.itemContext))
                        .error(R.drawable.error_placeholder)
                        .into(imageView)
                } else {
                    imageView?.visibility = View.GONE
                }
            }
        }
    }
}
