/*
 * Shows people or place albums as a ListAdapter. The layout is chosen by a type string, and each
 * cover is loaded with Glide, cropped to a face when bounds are present. PeopleAlbumDiffCallback
 * supplies the diffing, and onBindViewHolder binds the holder and installs a click handler. The
 * click builds a PGAlbumActivity intent in view mode, adds optional StateQuery extras and an
 * optional scene transition, and starts it from inside the callback given to
 * InterstitialAdsUtils.showInterstitialAd.
 */
package app.albums

import android.content.Intent
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.album.FolderItem
import app.callbacks.StateQuery
import app.face.FaceCropKey
import androidx.core.app.SharedElementCallback
import app.ui.activityutils.isCompactModeEnabled
import com.talrevex.gallery.ads.InterstitialAdsUtils
import com.talrevex.gallery.mainui.BaseActivity
import com.talrevex.gallery.mainui.PGAlbumActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R

/**
 * type "people" selects the people row layout, and any other value selects the place row layout.
 */
class PeopleAlbumAdapter(private val type: String) : ListAdapter<FolderItem, RecyclerView.ViewHolder>(PeopleAlbumDiffCallback()) {

    /**
     * Only PeopleAlbumViewHolder is bound. The click listener captures the item for this position
     * at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PeopleAlbumViewHolder -> {
                val currentItem = currentList[position]
                holder.bind(currentItem)

                // The listener is set again on each bind, which replaces the one from the holder's
                // previous item.
                holder.itemView.setOnClickListener {
                    val intent = Intent(holder.itemView.context, PGAlbumActivity::class.java)
                    intent.putExtra("ALBUM_PATH", currentItem.path)


                    if (holder.itemView.context is StateQuery) {
                        val data = holder.itemView.context as StateQuery
                        intent.putExtra("hasImage", data.isEmpty)
                        intent.putExtra("hasVideo", data.isReady)
                    }

                    // This adapter always opens albums in view mode and has no pick flow.
                    intent.action = "VIEW_ALBUM"

                    // The item's view context must be a BaseActivity, otherwise this cast throws.
                    val originalActivity = holder.itemView.context as BaseActivity

                    val options = if (originalActivity.isCompactModeEnabled()) {
                        originalActivity.setExitSharedElementCallback(object : SharedElementCallback() {})
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                            originalActivity,
                            it,
                            originalActivity.getString(R.string.transactionNameViewHolders)
                        )
                    } else null

                    // The activity starts inside the callback passed to showInterstitialAd, not
                    // directly.
                    InterstitialAdsUtils.showInterstitialAd(originalActivity, 1, {
                        originalActivity.startActivity(intent, options?.toBundle())
                    })

                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // For example, type "places" inflates item_place_view.
        val view: View = if (type == "people") {
            LayoutInflater.from(parent.context).inflate(R.layout.item_people_view, parent, false)
        } else {
            LayoutInflater.from(parent.context).inflate(R.layout.item_place_view, parent, false)
        }
        return PeopleAlbumViewHolder(view)
    }

    inner class PeopleAlbumViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Both row layouts must provide these ids, because findViewById runs for either layout.
         */
        private val thumbnail: ShapeableImageView = itemView.findViewById(R.id.imvThumb)
        private val nameView: MaterialTextView = itemView.findViewById(R.id.txvPeopleFolderName)

        /**
         * Binding runs only through bindAlbum, which skips all work for a null album.
         */
        fun bind(album: FolderItem?) {
            bindAlbum(album,this)
        }

        private fun bindAlbum(album: FolderItem?, holder: PeopleAlbumViewHolder) {
            if (album != null) {
                if (album.path != null) {

                    // The first entry being enabled is required before a face crop is tried.
                    val isEnabled = album.entries?.firstOrNull()?.isEnabled() == true
                    if (album.entries?.size == 0 && album.entries?.firstOrNull() != null) {
                        Glide.with(holder.itemView.context).load(R.drawable.error_placeholder)
                            .apply(RequestOptions().skipMemoryCache(true)).into(holder.thumbnail)
                        return
                    }
                    val albumItem = album.entries?.firstOrNull()
                    // With no first entry, a placeholder is shown together with the label.
                    if (albumItem == null) {
                        Glide.with(holder.itemView.context).load(R.drawable.error_placeholder).into(holder.thumbnail)
                        holder.nameView.text = album.label
                        return
                    } else {
                        // With face bounds available, load the cropped face instead of the whole image
                        val thumbnailSource: Any = if (isEnabled && albumItem.bounds.first.isNotEmpty())
                            FaceCropKey(
                                albumItem.getPathOrUri(holder.itemView.context),
                                albumItem.bounds.first.first(),
                                albumItem.bounds.second
                            ) else albumItem.getPathOrUri(holder.itemView.context)

                        // The listener returns false, so Glide still delivers the result or error
                        // to the thumbnail. The item's own request options are applied last.
                        Glide.with(holder.itemView.context).asBitmap().load(thumbnailSource)
                            .listener(object : RequestListener<Bitmap> {
                                override fun onResourceReady(
                                    resource: Bitmap?,
                                    model: Any,
                                    target: Target<Bitmap>,
                                    dataSource: DataSource,
                                    isFirstResource: Boolean
                                ): Boolean = false

                                override fun onLoadFailed(
                                    e: GlideException?,
                                    model: Any,
                                    target: Target<Bitmap>,
                                    isFirstResource: Boolean
                                ): Boolean {
                                    albumItem.setFavorite(true)

                                    return false
                                }
                            }).apply(albumItem.getGlideRequest(holder.itemView.context)).into(holder.thumbnail)
                    }
                }
                // The label is set for a non-null album. Otherwise the view keeps its earlier text.
                holder.nameView.text = album.label
            }
        }
    }

    class PeopleAlbumDiffCallback : DiffUtil.ItemCallback<FolderItem>() {
        /**
         * Equal paths mark the same person or place, so moved rows animate instead of being
         * redrawn.
         */
        override fun areItemsTheSame(oldItem: FolderItem, newItem: FolderItem) = oldItem.path == newItem.path
        /**
         * The label, the entry count and the first entry (the cover) are compared, so a change in
         * any of them triggers a rebind.
         */
        override fun areContentsTheSame(oldItem: FolderItem, newItem: FolderItem) = oldItem.label == newItem.label &&
            oldItem.entries?.size == newItem.entries?.size &&
            oldItem.entries?.firstOrNull() == newItem.entries?.firstOrNull()
    }
}
