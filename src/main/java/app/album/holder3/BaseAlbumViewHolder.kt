/*
 * Binds a FolderItem to a RecyclerView album row: bind fills in the name, the item-count text and
 * two indicator icons, loadCover puts the first entry's image into a given ImageView through
 * Glide, and releaseCover clears that image. Subclasses share one main-looper Handler. loadCover
 * and releaseCover drop every callback pending on it before they act, so delayed work queued for
 * an earlier bind cannot reach a recycled row. Glide work is skipped while the host Activity is
 * finishing or destroyed. highlightCard posts an overlay drawable onto a card view, or posts its
 * removal.
 */
package app.album.holder3

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import app.album.FolderItem
import app.album.holder.AlbumCoverFactory
import app.face.FaceCropKey
import app.gallery.OverlayDrawables
import app.media.scan.ThumbnailDirectories
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R
import java.io.File

abstract class BaseAlbumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val nameView: TextView? = itemView.findViewById(R.id.name)
    val countView: TextView? = itemView.findViewById(R.id.count)
    private val hiddenIndicator: ImageView? = itemView.findViewById(R.id.hidden_folder_indicator)
    private val removableIndicator: ImageView? = itemView.findViewById(R.id.removable_storage_indicator)

    /**
     * Built on the main looper, so posted work runs on the UI thread, and
     * removeCallbacksAndMessages(null) cancels everything this holder has queued.
     */
    protected val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Written only by bind, and never null after the first bind, because a null album is replaced
     * by the error album.
     */
    var albumItem: FolderItem? = null
        private set

    val itemContext: Context
        get() = itemView.context

    open fun bind(
        album: FolderItem?,
        coverFactory: AlbumCoverFactory?,
        pinFolder: Boolean
    ) {
        albumItem = album ?: ThumbnailDirectories.buildErrorAlbum()
        nameView?.text = albumItem?.label

        try {
            // a non-zero value is a string resource that replaces the label
            if (albumItem?.count != 0) {
                // A null count also passes the non-zero check above, and let then skips it.
                albumItem?.count?.let { count ->
                    nameView?.text = itemView.context.getString(count)
                }
            }
        } catch (e: Exception) {
            // keep quiet – text already bound
        }

        // This tests the argument, not albumItem, so a null album keeps the count visible.
        if (album?.path == "PRIVATE_MEDIA/Private") {
            countView?.visibility = View.GONE
        } else {
            countView?.visibility = View.VISIBLE
        }
        val size = albumItem?.entries?.size ?: 0
        // With 1 entry this picks item_count, and with 0 or 3 entries it picks items_count. The
        // size is also the format argument.
        val res = if (size == 1) R.string.item_count else R.string.items_count
        countView?.text = HtmlCompat.fromHtml(itemContext.getString(res, size), 63)

        hiddenIndicator?.visibility = if (albumItem?.isDirectory == true) View.VISIBLE else View.GONE
        removableIndicator?.run {
            try {
                // isExternalStorageRemovable throws IllegalArgumentException for a path that is
                // not on a known storage volume. The catch then leaves the indicator's visibility
                // as it was.
                visibility = if (albumItem?.path?.let { Environment.isExternalStorageRemovable(File(it)) } == true) View.VISIBLE else View.GONE
            } catch (e: IllegalArgumentException) {
                // not a host or removable storage folder. Ignore
            }
        }
    }

    fun highlightCard(cardView: View, highlight: Boolean) {
        // The value is 0.74 while highlighted and 1.0 otherwise. applyOverlay reads it as a
        // fraction of the row width, not as a real alpha.
        val overlayAlpha = if (highlight) 0.74F else 1.0F
        if (highlight) {
            val drawable = OverlayDrawables.highlightOverlay(cardView.context)
            // This is posted to the view's queue, so the overlay is applied later on the UI thread
            // rather than during the current call.
            cardView.post { applyOverlay(cardView, drawable, this@BaseAlbumViewHolder, overlayAlpha) }
        } else {
            cardView.post { clearOverlay(cardView) }
        }
    }

    fun loadCover(imageView: ImageView, pinFolder: Boolean) {
        // Cancels any delayed image load a subclass queued, so only this request fills the view.
        handler.removeCallbacksAndMessages(null)
        displayCover(this, imageView, pinFolder)
    }

    fun releaseCover(imageView: ImageView) {
        handler.removeCallbacksAndMessages(null)
        // Glide rejects a destroyed Activity context, so the clear is skipped once the Activity is
        // finishing or gone.
        if (itemContext is Activity) {
            if ((itemContext as Activity).isFinishing) return
            if ((itemContext as Activity).isDestroyed) return
        }
        Glide.with(imageView.context).clear(imageView)
    }

    companion object {

        /**
         * Checks the Activity state, then picks the load model from the first entry and loads it
         * as a bitmap. When there is no first entry, it shows the error placeholder.
         */
        private fun displayCover(holder: BaseAlbumViewHolder, imageView: ImageView, pinFolder: Boolean) {
            if (holder.itemContext is Activity) {
                if ((holder.itemContext as Activity).isFinishing) return
                if ((holder.itemContext as Activity).isDestroyed) return
            }

            val entries = holder.albumItem?.entries

            if (entries?.size == 0 && entries?.firstOrNull() != null) {
                Glide.with(holder.itemContext)
                    .load(R.drawable.error_placeholder)
                    .apply(RequestOptions().skipMemoryCache(true))
                    .into(imageView)
                return
            }

            val first = entries?.firstOrNull()
            if (first != null) {
                // bounds splits into a face list and an image size. With pinFolder and at least
                // one face, the model is a FaceCropKey of path, first face and size. Otherwise it
                // is the plain path or URI.
                val (faces, imageSize) = first.bounds
                val image: Any = if (pinFolder && faces.isNotEmpty()) {
                    FaceCropKey(first.getPathOrUri(holder.itemContext),
                        faces.first(),
                        imageSize)
                } else {
                    first.getPathOrUri(holder.itemContext)
                }
                Glide.with(holder.itemContext)
                    .asBitmap()
                    .load(image)
                    .listener(object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any,
                            target: Target<Bitmap>,
                            isFirstResource: Boolean
                        ): Boolean {
                            first.setFavorite(true)
                            // Returning false lets Glide go on to handle the failure on the target
                            // itself.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any,
                            target: Target<Bitmap>,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false leaves Glide to set the bitmap on the target as
                            // usual.
                            return false
                        }
                    })
                    .apply(first.getGlideRequest(holder.itemContext))
                    .into(imageView)
            } else {
                // Reached when the album has no entries or the entry list is null.
                Glide.with(holder.itemContext)
                    .load(R.drawable.error_placeholder)
                    .into(imageView)
            }
        }

        /**
         * Clears any earlier overlay first, so highlights never stack, and a null drawable leaves
         * the card bare. Bounds are fractions of itemView's width. With overlayAlpha 0.74 and a
         * width of 200, they come to left 148, top 8, right 192 and bottom 52.
         */
        private fun applyOverlay(cardView: View, drawable: Drawable?, holder: BaseAlbumViewHolder, overlayAlpha: Float) {
            cardView.overlay.clear()
            if (drawable != null) {
                val width = holder.itemView.width
                drawable.setBounds(
                    width.times(overlayAlpha).toInt(),
                    width.times(0.04f).toInt(),
                    width.times(0.96f).toInt(),
                    width.times((1 - overlayAlpha)).toInt()
                )
                cardView.overlay.add(drawable)
            }
        }

        private fun clearOverlay(cardView: View) {
            cardView.overlay.clear()
        }
    }
}
