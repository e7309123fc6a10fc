/*
 * Displays album items as animated GIFs. bind repeats the base holder's selection and badge steps,
 * then loads the item through Glide's GIF decoder with a listener that starts playback once the
 * drawable is ready. Image clearing and selection updates come unchanged from the base holder.
 */
package app.album.holder2

import android.app.Activity
import android.view.View
import app.album.AlbumItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R

class GifAlbumItemViewHolder(itemView: View) : AlbumItemViewHolder(itemView) {

    override val indicatorRes: Int
        get() = R.drawable.gif_indicator

    override fun bind(albumItem: AlbumItem, isSelected: Boolean, isInSelectionMode: Boolean) {
        updateSelection(isSelected, isInSelectionMode)
        bindBadges(albumItem)

        val activity = imageView.context as? Activity
        if (activity != null && (activity.isDestroyed || activity.isFinishing)) return

        // Unlike the base load, this request applies no centre crop and no item-specific Glide
        // options. A failed load shows the error placeholder instead.
        val options = RequestOptions().error(R.drawable.error_placeholder)
        Glide.with(imageView.context)
            .asGif()
            .load(albumItem.getPathOrUri(imageView.context))
            .listener(GifReadyListener())
            .apply(options)
            .into(imageView)
    }

    /** Starts the GIF animation as soon as the resource is ready. */
    class GifReadyListener : RequestListener<GifDrawable> {

        override fun onResourceReady(
            drawable: GifDrawable,
            model: Any,
            target: Target<GifDrawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            drawable.start()
            // Returning false lets Glide still deliver the drawable to the image view after
            // playback has started.
            return false
        }

        /**
         * Returning false leaves failure handling to Glide, so the error drawable set in bind is
         * shown.
         */
        override fun onLoadFailed(
            error: GlideException?,
            model: Any,
            target: Target<GifDrawable>,
            isFirstResource: Boolean
        ) = false
    }
}
