/*
 * Shows a folder's entries in a RecyclerView grid as section headers, placeholders and media
 * cells, and keeps a per-path selection state that can be changed by tap, long press, drag or
 * header checkbox. submitAlbum loads the entries and then rebuilds the fast-scroll section titles.
 * Every selection path writes into selectedItemMap and then reports the change through the
 * AlbumListener callback. The selection map falls back to each item's isPinned flag, so a missing
 * key is not the same as unselected. Outside select mode, a tap opens the item screen, with a
 * debounce applied before launching it.
 */
package albums

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.album.AlbumItem
import app.album.FolderItem
import app.album.holder2.AlbumHolder
import app.album.holder2.AlbumItemViewHolder
import app.album.holder2.GifAlbumItemViewHolder
import app.album.holder2.PlaceholderHolder
import app.album.holder2.PlainAlbumHolder
import app.album.holder2.PlayAlbumHolder
import app.album.holder2.RawAlbumHolder
import app.settings.SettingsManager
import app.settings.StatePair
import app.ui.activityutils.isCompactModeEnabled
import app.ui2.AlbumListener
import com.talrevex.gallery.ads.InterstitialAdsUtils
import com.talrevex.gallery.mainui.PGItemActivity
import com.talrevex.gallery.mainui.mainwidget.mainfastscroll.PGFastScroller
import dragselect.DragSelectTouchListener
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R

abstract class AlbumAdapter(
    private val callback: AlbumListener,
    private val recyclerView: RecyclerView,
    private val spanCount: Int,
    private val selectEnabled: Boolean,
    private val selectAllEnabled: Boolean,
) : ListAdapter<AlbumItem, RecyclerView.ViewHolder>(IdRes.diffCallback()), PGFastScroller.SectionIndexer {

    /**
     * Resolved lazily because it needs the RecyclerView's context; the timeline value read from it
     * picks header layouts and turns section titles on or off.
     */
    private val helper: SettingsManager by lazy {
        SettingsManager.getInstance(recyclerView.context)
    }
    private var isSelectMode: Boolean = false
    /**
     * Time from SystemClock.elapsedRealtime of the last item-screen launch, compared against
     * clickDelayMs to drop quick repeat taps.
     */
    private var lastClickTime = 0L
    /**
     * The map is keyed by path, so items sharing a path share one selection state. Missing keys
     * fall back to item.isPinned.
     */
    private val selectedItemMap = HashMap<String, Boolean>()
    private val clickDelayMs = 600L
    /**
     * Maps adapter position to the section label returned by getSectionText for the fast scroller;
     * updateHeaderTitles rebuilds it after every list submit.
     */
    private val headerTitles = HashMap<Int, String>()
    private var album: FolderItem? = null
    private var selectionTracker: DragSelectTouchListener? = null

    abstract fun isSelectModeActive(): Boolean

    abstract fun getSearchQuery(): StatePair?

    init {
        // With change animations off, the many notifyItemChanged calls made during selection
        // redraw cells in place instead of cross-fading them.
        val itemAnimator = recyclerView.getItemAnimator()
        if (itemAnimator is SimpleItemAnimator) {
            itemAnimator.supportsChangeAnimations = false
        }
        if (isSelectable()) {
            selectionTracker =
                object : DragSelectTouchListener() {
                    // When selectEnabled is true, dragging depends only on selectAllEnabled;
                    // otherwise it is allowed only while the subclass reports select mode.
                    override fun isSelectionAllowed() =
                        if (isSelectionEnabled()) isSelectAllAllowed() else isSelectModeActive()
                }.withSelectListener(
                    object : DragSelectTouchListener.OnDragSelectListener {
                        // Target state for the current drag, taken from the first item's new
                        // state; null means each dragged item is simply toggled.
                        private var activeSelectAll: Boolean? = null

                        private var lastSeenSelectAll: Boolean? = null

                        // If z differs from the previous call's z, the drag target is inverted, so
                        // reversing direction undoes the selection. Items already in the target
                        // state are skipped; the rest are flipped, which moves them to the target.
                        override fun onSelectChange(i: Int, i1: Int, z: Boolean) {
                            activeSelectAll?.let {
                                lastSeenSelectAll?.let { existingLastSeen ->
                                    activeSelectAll = if (z != existingLastSeen) !it else it
                                }
                            }
                            lastSeenSelectAll = z
                            if (i <= i1) {
                                loop@ for (position in i..i1) {
                                    val item = currentList.getOrNull(position) ?: continue

                                    // Headers (5) and placeholders (6) are never part of drag
                                    // selection.
                                    if (item.getType() == 5 || item.getType() == 6) {
                                        continue
                                    }

                                    val current = selectedItemMap[item.getPath()] ?: item.isPinned
                                    // A Boolean current never equals a null target, so without a
                                    // target every item in the range toggles.
                                    if (current == activeSelectAll) continue@loop

                                    synchronized(selectedItemMap) {
                                        selectedItemMap[item.getPath()] = !current
                                        callback.onEvent(item)
                                    }
                                }
                            }
                            val count = Math.abs(i1 - i + 1)
                            notifyItemRangeChanged(i, count)
                        }

                        // The first item's toggled state becomes the drag target. If that item is
                        // a header or placeholder, onItemSelected returns null and no drag is
                        // started.
                        override fun onSelectionStarted(i: Int) {
                            if (isSelectModeActive()) {
                                lastSeenSelectAll = null
                                activeSelectAll = onItemSelected(i, null)
                                if (activeSelectAll != null) {
                                    selectionTracker?.startDragSelection(i)
                                }
                            }
                        }
                    }
                )
            selectionTracker?.let { recyclerView.addOnItemTouchListener(it) }
        }
    }

    override fun getSectionText(i: Int): CharSequence? {
        return headerTitles[i]
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is AlbumItemViewHolder) {
            holder.clearImage()
        }
    }

    /**
     * Writes false for every item except placeholders, headers included. This overrides isPinned
     * instead of removing the key. Only the visible rows are refreshed, and only when the layout
     * manager is a GridLayoutManager.
     */
    fun clearSelection() {
        for (item in currentList) {
            if (item.getType() == 6) continue
            synchronized(selectedItemMap) { selectedItemMap[item.getPath()] = false }
        }

        val layoutManager = recyclerView.layoutManager
        if (layoutManager is GridLayoutManager) {
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val count = layoutManager.findLastVisibleItemPosition() - firstVisible + 1
            notifyItemRangeChanged(firstVisible, count)
        }
    }

    /**
     * Item type 5 becomes view type 8 when the timeline setting is "2", which selects the in-line
     * header layout. Any type other than 1 to 5 becomes placeholder type 6.
     */
    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]?.getType()) {
            4 -> 4
            2 -> 2
            1 -> 1
            3 -> 3
            5 -> {
                if (helper.getTimeline() == "2") 8 else 5
            }
            else -> 6
        }
    }

    /**
     * Visible rows are rebound only on the transition into select mode, so calling this again does
     * no extra work.
     */
    fun enterSelectMode() {
        if (!isSelectMode) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is GridLayoutManager) {
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val visiblePositions = layoutManager.findLastVisibleItemPosition() - firstVisiblePosition
                notifyItemRangeChanged(firstVisiblePosition, visiblePositions + 1)
            }
        }
        isSelectMode = true
    }

    /**
     * Same as enterSelectMode: visible rows are rebound only when leaving an active select mode.
     */
    fun exitSelectMode() {
        if (isSelectMode) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is GridLayoutManager) {
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val visiblePositions = layoutManager.findLastVisibleItemPosition() - firstVisiblePosition
                notifyItemRangeChanged(firstVisiblePosition, visiblePositions + 1)
            }
        }
        isSelectMode = false
    }

    /**
     * If the current list holds no media items (types other than 5 and 6), it is cleared first. A
     * null album or null entries submits null and empties the list. Header titles are rebuilt only
     * after the differ commits the new list.
     */
    fun submitAlbum(album: FolderItem?) {
        val originalItems = ArrayList(currentList.filter {
            it?.getType() != 5 && it?.getType() != 6
        }.map { it })

        if (originalItems.isEmpty()) submitList(null)

        var entries: ArrayList<AlbumItem>? = null
        if (album != null) {
            val albumEntries = album.getEntries()
            if (albumEntries != null) {
                entries = ArrayList(albumEntries)
            }
        }
        this.album = album
        submitList(entries) { updateHeaderTitles() }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = currentList[position] ?: return
        val type = getItemViewType(position)
        when (type) {
            6 -> {}

            // Header rows share the same map, keyed by the header's path, so a header's checkbox
            // state lives alongside the item states.
            5, 8 -> {
                holder.itemView.tag = item.getPath()
                holder.itemView.setOnLongClickListener(null)

                val isSelected: Boolean = selectedItemMap[item.getPath()] ?: item.isPinned

                val albumHeaderHolder = (holder as AlbumHolder)

                var isClickingProgress = false

                albumHeaderHolder.checkBox.setOnClickListener {
                    if (isClickingProgress) return@setOnClickListener
                    val headerPos = holder.bindingAdapterPosition
                    if (headerPos == RecyclerView.NO_POSITION) return@setOnClickListener
                    isClickingProgress = true

                    // 1. Get the new state (toggle it manually)
                    val currentSelected = selectedItemMap[item.getPath()] ?: item.isPinned
                    val newSelectedState = currentSelected.not()

                    // Update the map
                    selectedItemMap[item.getPath()] = newSelectedState

                    // 2. Prepare positions of the items under this header
                    val targetPositions = mutableListOf<Int>()
                    // Example: with a header at position 0 and the next header at position 4,
                    // positions 1 to 3 are collected, placeholders included. At the end of the
                    // list, the loop stops on the null from getOrNull.
                    var nextPos = headerPos + 1
                    while (true) {
                        val nextItem = currentList.getOrNull(nextPos)
                        if (nextItem == null || nextItem.getType() == 5) {
                            break
                        }
                        targetPositions.add(nextPos)
                        nextPos++
                    }

                    // The header row is redrawn first, and then the items below it are set to
                    // match the header's new state.
                    isClickingProgress = false
                    notifyItemChanged(headerPos)
                    setSelectionForPositions(targetPositions, newSelectedState)
                }


                val isCircleEnabled = helper.getTimeline() == "2"
                albumHeaderHolder.bindAlbum(item, isSelected, isCircleEnabled)

                // Shown when selection is off altogether or when select-all is allowed; hidden
                // only for selectEnabled without selectAllEnabled.
                albumHeaderHolder.checkBox.visibility =
                    if (!selectEnabled || selectAllEnabled) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }

            }

            else -> {
                // Each media cell is rebound with the current select-mode flag, so enter and exit
                // refreshes can switch its checkbox appearance.
                val selectedState = selectedItemMap[item.getPath()] ?: item.isPinned
                (holder as AlbumItemViewHolder).bind(item, selectedState, isSelectModeActive())

                holder.itemView.tag = item.getPath()

                holder.itemView.setOnClickListener { onImageClick(holder, this, item, it) }
                holder.itemView.setOnLongClickListener {
                    onImageLongClick(this, holder, holder.bindingAdapterPosition, it)
                }
            }
        }
    }

    /**
     * Both header view types use header layouts; all other types share the cover layout, and
     * createHolder picks the holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val id = when (viewType) {
            5 -> R.layout.pg_album_holder_header
            8 -> R.layout.pg_album_holder_in_line_header
            else -> R.layout.pg_albumitem_cover
        }

        // getItemViewType returns only 1 to 6 or 8, and createHolder has a holder for each of
        // these, so the !! does not fail for those types.
        return createHolder(parent, viewType, id)!!
    }

    override fun getItemCount(): Int {
        return currentList.size
    }

    private fun isSelectable(): Boolean {
        return true
    }

    /**
     * Returns null for view types it does not handle.
     */
    fun createHolder(parent: ViewGroup, viewType: Int, viewId: Int): RecyclerView.ViewHolder? {
        val inflate = LayoutInflater.from(parent.context)
            .inflate(viewId, parent, false)

        return when (viewType) {
            1 -> {
                    PlainAlbumHolder(inflate)
            }

            2 -> {
                GifAlbumItemViewHolder(inflate)
            }

            3 -> {
                    PlayAlbumHolder(inflate)
            }

            4 -> {
                RawAlbumHolder(inflate)
            }

            5, 8 -> {
                AlbumHolder(inflate)
            }

            6 -> {PlaceholderHolder(inflate)}

            else -> {
                null
            }
        }
    }

    fun isSelectionEnabled(): Boolean = selectEnabled

    fun isSelectAllAllowed(): Boolean = selectAllEnabled

    fun getAlbum() = album

    /**
     * Example: for [header "A", item, placeholder, header "B"], positions 0 and 1 get "A". The
     * placeholder at position 2 takes the next row's name, "B", and so does position 3.
     */
    private fun updateHeaderTitles() {
        headerTitles.clear()
        var currentHeader = ""
        currentList.forEachIndexed { index, item ->
            item ?: return@forEachIndexed
            when (item.getType()) {
                5 -> {
                    currentHeader = item.getName()
                }

                6 -> {
                    currentHeader = currentList.getOrNull(index + 1)?.getName() ?: ""
                }
            }
            // No section labels when the timeline setting is "-1"
            if (helper.getTimeline() != "-1") {
                headerTitles[index] = currentHeader
            }
            // In select mode, entries that merely repeat item.isPinned are dropped, so the map
            // only holds overrides of the item's own flag.
            if (isSelectModeActive() && selectedItemMap[item.getPath()] == item.isPinned) {
                synchronized(selectedItemMap) {
                    selectedItemMap.remove(item.getPath())
                }
            }
        }
    }

    /**
     * Outside select mode, a long press vibrates and calls onAlbumsCleared before the first
     * toggle. A drag starts at the pressed position unless one is already running. Returning true
     * consumes the long press, so no click follows.
     */
    private fun onImageLongClick(
        adapter: AlbumAdapter,
        holder: RecyclerView.ViewHolder,
        position: Int,
        view: View
    ): Boolean {
        if (!adapter.isSelectModeActive()) {
            val context = holder.itemView.context
            adapter.vibrate(context)

            adapter.callback.onAlbumsCleared()
        }

        if (adapter.isSelectable()) {
            val tracker = adapter.selectionTracker
            if (tracker != null && !tracker.isActive()) {
                adapter.selectionTracker?.startDragSelection(position)
            }
        }

        adapter.toggleHolderSelection(holder as AlbumItemViewHolder)
        return true
    }


    /**
     * Compact mode is read from the hosting Activity; when the view's context is not an Activity,
     * it defaults to false.
     */
    private fun onImageClick(
        holder: RecyclerView.ViewHolder,
        adapter: AlbumAdapter,
        item: AlbumItem,
        view: View
    ) {
        val context = view.context as? Activity
        val sharedView = holder.itemView.findViewById<View>(R.id.image)
       val isCompact = context?.isCompactModeEnabled() ?: false

        openAlbumItem(adapter, holder, item, sharedView, isCompact)
    }

    private fun openAlbumItem(
        adapter: AlbumAdapter,
        holder: RecyclerView.ViewHolder,
        albumItem: AlbumItem,
        view: View,
        isCompactModeEnabled: Boolean
    ) {
        // In select mode, a tap toggles the item's selection instead of opening it, and the
        // debounce does not apply.
        if (adapter.isSelectModeActive()) {
            adapter.toggleHolderSelection(holder as AlbumItemViewHolder)
        } else {
            val now = SystemClock.elapsedRealtime()
            // Example: with lastClickTime at 1000 and now at 1400, the 400 ms gap is under 600, so
            // the tap is ignored.
            if (now - lastClickTime < clickDelayMs) {
                return
            }

            val activity = holder.itemView.context as AppCompatActivity
            val intent = Intent(activity, PGItemActivity::class.java).apply {
                putExtra("ALBUM_ITEM", albumItem)
                // Requires submitAlbum to have been called with a non-null album, or the !!
                // throws.
                putExtra("ALBUM_PATH", adapter.album!!.getPath())
                putExtra("searchQuery",adapter.getSearchQuery())
                // Headers and placeholders are removed so that ITEM_POSITION counts media items
                // only. For [header, a, b, header, c], tapping c sends 2; a path not found sends
                // -1.
                val rawItems = adapter.currentList
                    .filter { it.getType() != 5 && it.getType() != 6 }

                // Find the index of the albumItem within the filtered list
                val position = rawItems.indexOfFirst { albumItem.getPath() == it?.getPath() }
                Log.e("pol_position",  "onItemViewClick: -> "+position +" / "+albumItem.getPath()+" //"+adapter.currentList.size+"//")
                putExtra("ITEM_POSITION", position)
            }

            // In compact mode, the cell's image view is passed as the shared element, named by the
            // item's path, for the scene transition.
            if (isCompactModeEnabled) {
                val options =
                    ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, albumItem.getPath())

                // The launch is passed as a lambda to the ad helper instead of being run directly
                // here.
                InterstitialAdsUtils.showInterstitialAd(activity, 1, {
                    startActivityWithOptions(activity, intent, options)
                })
            } else {

                InterstitialAdsUtils.showInterstitialAd(activity, 1, {
                    startActivityPlain(activity, intent)
                })
            }

            // Set right after the launch is handed off, so the debounce window starts from this
            // tap.
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }

    private fun startActivityWithOptions(
        activity: AppCompatActivity,
        intent: Intent,
        options: ActivityOptionsCompat
    ) {
        // Both launch helpers use request code 3, so the host activity receives results from the
        // item screen under that code.
        ActivityCompat.startActivityForResult(activity, intent, 3, options.toBundle())
    }

    private fun startActivityPlain(
        activity: AppCompatActivity,
        intent: Intent
    ) {

        ActivityCompat.startActivityForResult(activity, intent, 3, null)
    }

    /**
     * Uses the holder's current adapter position, which stays accurate after inserts or removals
     * above it.
     */
    private fun toggleHolderSelection(holder: AlbumItemViewHolder) =
        onItemSelected(holder.getBindingAdapterPosition(), null)

    /**
     * A null selectionState toggles the item, and a non-null one sets it. Returns the stored
     * state, or null for headers, placeholders or a missing item, which callers use to decide
     * whether a drag can start.
     */
    private fun onItemSelected(position: Int, selectionState: Boolean?): Boolean? {
        val item = getItem(position)
        var outcome: Boolean? = null
        if (item != null && item.getType() != 5 && item.getType() != 6) {
            synchronized(selectedItemMap) {
                val isSelected = selectedItemMap[item.getPath()] ?: item.isPinned
                selectedItemMap[item.getPath()] = selectionState ?: !isSelected

                notifyItemChanged(position)
                callback.onEvent(item)
                outcome = selectedItemMap[item.getPath()]
            }
        }
        return outcome
    }

    /**
     * The list passed to the callback has one entry per position, including placeholders and
     * nulls. onAlbumsUpdated receives it when selecting and onAlbumsLoaded when deselecting. The
     * caller's positions list is emptied afterward.
     */
    private fun setSelectionForPositions(
        positions: MutableList<Int>,
        isSelected: Boolean,

    ) {
        val albumItems = positions.map { position ->
            val item = getItem(position)
            if (item != null && item.getType() != 6 && item.getType() != 5) {
                synchronized(selectedItemMap) {
                    selectedItemMap[item.getPath()] = isSelected
                    notifyItemChanged(position)
                }
            }
            item
        }
        // Copied before positions is cleared, so the listener gets a list that does not change
        // afterward.
        val safeSnapshot = albumItems.toList()
        positions.clear()

        if (isSelected) {
            callback.onAlbumsUpdated(safeSnapshot)
        } else {
            callback.onAlbumsLoaded(safeSnapshot)
        }
    }

    /**
     * Uses a 200 ms one-shot pulse: VibrationEffect on API 26 and later, and the deprecated
     * duration call below that. Nothing happens on devices without a vibrator.
     */
    private fun vibrate(context: Context) {
        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (vibrator.hasVibrator()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                @Suppress("DEPRECATION")
                vibrator.vibrate(200)
            }
        }
    }

    fun getCallback(): AlbumListener = callback

    fun getRecyclerView() = recyclerView
}
