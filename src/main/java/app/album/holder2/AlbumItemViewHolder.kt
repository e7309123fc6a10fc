/*
 * Supplies the shared binding for album grid cells: bind first sets the selection icon and the
 * badges, then starts a Glide load into the main image, and clearImage cancels that load.
 * Subclasses change the left-top badge by overriding indicatorRes and may replace bind. Both image
 * calls skip Glide when the hosting activity is finishing or destroyed.
 */
package app.album.holder2

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.album.AlbumItem
import com.bumptech.glide.Glide
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R

/**
 * Base holder for album items: loads the image and shows the favourite,
 * hidden, selection and left-top indicator badges.
 */
abstract class AlbumItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val imageView: ImageView = itemView.findViewById(R.id.image)

    private val favouriteView: ImageView = itemView.findViewById(R.id.imgRightBottom)

    private val selectView: ImageView = itemView.findViewById(R.id.imgRightTop)

    private val hiddenView: ImageView = itemView.findViewById(R.id.imgLeftBottom)

    private val leftTopView: ImageView = itemView.findViewById(R.id.imgLeftTop)

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Each badge's visibility is set on every call, not only when it is shown, so a recycled
     * holder never keeps a badge from its previous item.
     */
    fun bindBadges(albumItem: AlbumItem) {
        favouriteView.isVisible = albumItem.isVisible
        if (albumItem.isVisible) {
            favouriteView.setImageResource(R.drawable.ic_favourite_view)
        }

        hiddenView.isVisible = albumItem.isAnimated
        if (albumItem.isAnimated) {
            hiddenView.setImageResource(R.drawable.gif_indicator)
        }

        // With the base value of -1 the left-top badge stays hidden. An override must return a
        // positive drawable id for an icon to be set, since values of zero or below set no image.
        leftTopView.isVisible = indicatorRes != -1
        if (indicatorRes > 0 && leftTopView.isVisible) {
            leftTopView.setImageResource(indicatorRes)
        }
    }

    open fun bind(albumItem: AlbumItem, isSelected: Boolean, isInSelectionMode: Boolean) {
        updateSelection(isSelected, isInSelectionMode)
        bindBadges(albumItem)

        val activity = imageView.context as? Activity
        // Glide.with fails for a destroyed activity, so the load is skipped here, while the
        // selection and badges above are still applied. A context that is not an Activity passes
        // this check.
        if (activity != null && (activity.isDestroyed || activity.isFinishing)) return

        Glide.with(imageView.context)
            .load(albumItem.getPathOrUri(imageView.context))
            .centerCrop()
            .dontAnimate()
            .apply(albumItem.getGlideRequest(imageView.context))
            .into(imageView)
    }

    fun clearImage() {
        val activity = imageView.context as? Activity
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) return
        Glide.with(imageView.context).clear(imageView)
    }

    open fun updateSelection(isSelected: Boolean, isInSelectionMode: Boolean) {
        selectView.isVisible = isInSelectionMode
        if (isInSelectionMode) {
            val selectIcon = if (isSelected) {
                R.drawable.ic_select_image
            } else {
                R.drawable.ic_unselect_image
            }
            selectView.setImageResource(selectIcon)
        }
    }

    open val indicatorRes: Int
        get() = -1
}
