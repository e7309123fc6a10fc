/*
 * Shows a list of album folders through an AsyncListDiffer and gives certain fixed paths their own
 * row types: text covers, "other" grids, people and place headers, or an empty spacer.
 * submitAlbums feeds the differ. getItemViewType reads the differ's list together with the
 * separately held people and place lists. onCreateViewHolder builds the matching holder from a
 * cover factory or an inflated header layout. onBindViewHolder binds the row and installs a click
 * handler that calls a callback, opens FolderActivity, or opens PGAlbumActivity in pick or view
 * mode. The update methods must run when the people or place lists change, because their emptiness
 * decides whether the header row is a spacer.
 */
package app.albums

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.album.FolderItem
import app.album.holder.AlbumCoverFactory
import app.album.holder.CoverCardFactory
import app.album.holder.OthersCoverFactory
import app.album.holder.TextCoverFactory
import app.album.holder3.BaseAlbumViewHolder
import app.album.holder3.GridAlbumViewHolder
import app.album.holder3.ImageAlbumViewHolder
import app.album.holder3.PathAndView
import app.album.holder3.PeopleHeaderHolder
import app.album.holder3.PlaceHeaderHolder
import app.callbacks.StateQuery
import androidx.core.app.SharedElementCallback
import app.ui.activityutils.isCompactModeEnabled
import app.ui.activityutils.setOnSingleClickListener
import app.ui2.FlagAdapter
import com.talrevex.gallery.ads.InterstitialAdsUtils
import com.talrevex.gallery.mainui.BaseActivity
import com.talrevex.gallery.mainui.FolderActivity
import com.talrevex.gallery.mainui.PGAlbumActivity
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R

/**
 * enabled is handed to FlagAdapter. The isEnabled read in the click handler picks between the pick
 * flow, which returns a result, and the plain view flow. The three callbacks are optional, and a
 * null callback turns that click into a no-op.
 */
class AlbumAdapter(
    enabled: Boolean,
    val allowMultiple: Boolean,
    private val hideOtherHeader: Boolean = true,
    private val otherAlbumClick: ((ArrayList<PathAndView>, FolderItem) -> Unit)? = null,
    private val privateClickListener: ((View) -> Unit)? = null,
    private val albumListener: ((FolderItem) -> Unit)? = null,
) : FlagAdapter<ArrayList<FolderItem>>(enabled) {
    /**
     * These ids only need to be distinct. A people or places row uses 6 while its side list is
     * empty.
     */
    private val spacerViewType = 6
    private val albumViewType = 1
    private val otherViewType = 2
    private val textViewType = 3
    private val peopleViewType = 4
    private val placesViewType = 5


    /**
     * albumStyle is passed to bind for every BaseAlbumViewHolder, including holders built by the
     * other and text factories.
     */
    private val albumStyle: AlbumCoverFactory = CoverCardFactory()
    private val otherStyle: AlbumCoverFactory = OthersCoverFactory()
    private val textStyle: AlbumCoverFactory = TextCoverFactory()
    /**
     * These are copies owned by the adapter. They are replaced wholesale by the update methods and
     * read by getItemViewType and the header holders.
     */
    private val peopleAlbums = ArrayList<FolderItem>()
    private val placeAlbums = ArrayList<FolderItem>()

    private val diffCallback: DiffUtil.ItemCallback<FolderItem> = object : DiffUtil.ItemCallback<FolderItem>() {
        // A row keeps its identity by path alone, so a renamed folder with the same path is
        // treated as the same item.
        override fun areItemsTheSame(oldItem: FolderItem, newItem: FolderItem): Boolean =
            oldItem.path == newItem.path

        // Only path, entry count and label are compared. A new cover with an unchanged count
        // therefore does not trigger a rebind.
        override fun areContentsTheSame(oldItem: FolderItem, newItem: FolderItem): Boolean {
            return oldItem.path == newItem.path &&
                    oldItem.entries?.size == newItem.entries?.size &&
                    oldItem.label == newItem.label
        }
    }


    /**
     * The differ diffs off the main thread and dispatches its updates to this adapter.
     */
    private val differ: AsyncListDiffer<FolderItem>? = AsyncListDiffer(this, diffCallback)

    /**
     * Image-bearing holders release their pictures so a reused holder does not briefly show an old
     * cover.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is ImageAlbumViewHolder -> holder.clearImage()
            is GridAlbumViewHolder -> holder.clearImages()
        }
    }

    fun submitAlbums(list: List<FolderItem>?) {
        // The list is copied, so later changes to the caller's list do not reach the differ.
        // Passing null clears the list.
        differ?.submitList(list?.toMutableList())
    }
    val currentList: MutableList<FolderItem>?
        get() = differ?.currentList


    fun updatePeopleAlbums(pgAlbumList: List<FolderItem>) {
        // The header is refreshed only when the count changes. For example, three people replaced
        // by three different people causes no notify.
        val replace = peopleAlbums.size != pgAlbumList.size
        peopleAlbums.clear()
        peopleAlbums.addAll(pgAlbumList)
        if (replace) {
            // The header row is redrawn by position so that getItemViewType is asked again and can
            // switch between spacer and header. The value is -1 when the row is absent.
            val peoplesPosition = differ?.currentList?.indexOfFirst { it?.path == "AI_FACE/People" } ?: -1
            if (peoplesPosition > -1 && peoplesPosition < (differ?.currentList?.size ?: 0)) notifyItemChanged(peoplesPosition)
        }
    }

    fun updatePlaceAlbums(pgAlbumList: List<FolderItem>) {
        val replace = placeAlbums.size != pgAlbumList.size
        placeAlbums.clear()
        placeAlbums.addAll(pgAlbumList)
        if (replace) {
            val peoplesPosition = differ?.currentList?.indexOfFirst { it?.path == "AI_FACE/Places" } ?: -1
            if (peoplesPosition > -1 && peoplesPosition < (differ?.currentList?.size ?: 0)) notifyItemChanged(peoplesPosition)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // get throws for a position outside the list. A missing differ gives a null path, which
        // falls through to albumViewType.
        val folderItem = differ?.currentList?.get(position)
        val path = folderItem?.path
        // The first match wins. For example, "AI_GROUP_PATH/Groups/x" contains the group path and
        // maps to 2, and "AI_FACE/People" with no people albums maps to 6.
        return when {
            path == "OTHER_ALBUMS/Other Albums" -> otherViewType
            path != null && path.contains("AI_GROUP_PATH/Groups") -> otherViewType
            path == "VIDEO_ALBUMS/Videos" -> textViewType
            path == "RECYCLE_BIN/RecycleBin" -> textViewType
            path == "FAVOURITE/Favourite" -> textViewType
            path == "PRIVATE_MEDIA/Private" -> textViewType
            path == "AI_FACE/People" -> if (peopleAlbums.isEmpty()) spacerViewType else peopleViewType
            path == "AI_FACE/Places" -> if (placeAlbums.isEmpty()) spacerViewType else placesViewType
            else -> albumViewType
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Spacer rows carry no views, so nothing is bound and no click is set.
        if (holder is EmptyViewHolder){
            return
        }

        // When there is no item at this position, the name and count area is hidden and binding
        // stops.
        val albumItem = differ?.currentList?.getOrNull(position)
        if (albumItem == null) {
            (holder as? ImageAlbumViewHolder)?.nameCountWrapper?.visibility = View.GONE
            return
        }  else {
            (holder as? ImageAlbumViewHolder)?.nameCountWrapper?.visibility = View.VISIBLE
        }

        // Rows whose path is "N/A" keep the name and count area hidden and get no click handler.
        if (albumItem.path == "N/A") {
            (holder as? ImageAlbumViewHolder)?.nameCountWrapper?.visibility = View.GONE
            return
        } else {
            (holder as? ImageAlbumViewHolder)?.nameCountWrapper?.visibility = View.VISIBLE
        }

        // Header rows are bound with the side lists instead of the row's own item.
        if (holder is PeopleHeaderHolder) {
            holder.bind(peopleAlbums)
            return
        } else if (holder is PlaceHeaderHolder) {
            holder.bind(placeAlbums)
            return
        }

        // Every remaining holder must be a BaseAlbumViewHolder, otherwise this cast throws. The
        // third argument is true only when the first entry exists and is enabled.
        val baseHolder = holder as BaseAlbumViewHolder
        baseHolder.bind(albumItem, albumStyle, albumItem.entries?.firstOrNull()?.isEnabled() == true)

        // With hideOtherHeader off, plain album rows hide their count view.
        if (!hideOtherHeader && getItemViewType(position) == albumViewType) {
            baseHolder.countView?.visibility = View.GONE
        }

        // Open the clicked album
        holder.itemView.setOnSingleClickListener {
            // The grid holder's image targets are passed along with the item to otherAlbumClick.
            if (albumItem.path == "OTHER_ALBUMS/Other Albums") {
                otherAlbumClick?.invoke((holder as GridAlbumViewHolder).getImageTargets(), albumItem)
                return@setOnSingleClickListener
            } else if (albumItem.path.contains("AI_GROUP_PATH/Groups")) {
                // The item's view context must be a BaseActivity, otherwise these casts throw.
                val originalActivity = holder.itemView.context as BaseActivity
                originalActivity.startActivity(FolderActivity.companion.createIntent(originalActivity, albumItem.path))
                return@setOnSingleClickListener
            }  else if (albumItem.path == "PRIVATE_MEDIA/Private") {
                privateClickListener?.invoke(it)
                return@setOnSingleClickListener
            }

            // Every path not handled above opens PGAlbumActivity with the album path.
            val intent = Intent(holder.itemView.context, PGAlbumActivity::class.java)
            intent.putExtra("ALBUM_PATH", albumItem.path)


            // These extras are added only when the hosting context implements StateQuery.
            if (holder.itemView.context is StateQuery) {
                val data = holder.itemView.context as StateQuery
                intent.putExtra("hasImage", data.isEmpty)
                intent.putExtra("hasVideo", data.isReady)
            }


            // Pick mode marks the intent with a pick action and forwards allowMultiple. View mode
            // uses a view action.
            if (isEnabled) {
                intent.action = "PICK_PHOTOS"
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
            } else {
                intent.action = "VIEW_ALBUM"
            }

            // Shared element transition, only when the check allows it
            val originalActivity = holder.itemView.context as BaseActivity
            val options = if (originalActivity.isCompactModeEnabled()) {
                // A blank exit callback is installed before the scene transition is built from the
                // clicked view.
                originalActivity.setExitSharedElementCallback(object : SharedElementCallback() {})
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    originalActivity,
                    it,
                    originalActivity.getString(R.string.transactionNameViewHolders)
                )
            } else null

            // Pick mode starts for a result with request code 6. View mode hands the launch to
            // InterstitialAdsUtils.showInterstitialAd as a callback.
            if (isEnabled) {
                originalActivity.startActivityForResult(intent, 6, options?.toBundle())
            } else {
                InterstitialAdsUtils.showInterstitialAd(originalActivity, 1, {
                    originalActivity.startActivity(intent, options?.toBundle())
                })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            otherViewType -> otherStyle.createViewHolder(parent)
            textViewType -> textStyle.createViewHolder(parent)
            peopleViewType -> {
                // People and place headers inflate the same layout and differ only in the holder
                // class.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_album_people_view, parent, false)
                PeopleHeaderHolder(view)
            }
            placesViewType -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_album_people_view, parent, false)
                PlaceHeaderHolder(view)
            }
            spacerViewType -> {
                // The spacer is a bare View that is never inflated or bound.
                return EmptyViewHolder(View(parent.context))
            }
            else -> albumStyle.createViewHolder(parent)
        }
    }

    /**
     * The count is zero when the differ has no list.
     */
    override fun getItemCount() = differ?.currentList?.size ?: 0

    inner class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

}
