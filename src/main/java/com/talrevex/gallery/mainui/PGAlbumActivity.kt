/*
 * Shows one album's media in a grid and supports three modes: plain browsing, multi-selection with
 * file operations, and picking media for a caller. Intent extras set the album path and flags, and
 * these are passed to the view model factory when `viewModel` is first read. The `getAllItems`
 * stream is copied into `albumData` and handed to the adapter through `onAlbumLoaded`. The
 * `getFolderList` size drives the title, and `isBusy` switches between the normal and selection
 * toolbars. When returning from a viewer, `onActivityReenter`, `transitionListener` and
 * `stopTransition` hold back list updates until the shared-element animation has mapped its view.
 * Menu and dialog actions end in `doOperationWithSelectedFile`, which animates the visible cells
 * and calls the view model.
 */
package com.talrevex.gallery.mainui

import android.content.ClipData
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.app.SharedElementCallback
import androidx.core.content.ContextCompat
import androidx.core.view.doOnAttach
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talrevex.gallery.ads.AdManager
import com.talrevex.gallery.ads.InterstitialAdsUtils
import com.talrevex.gallery.mainui.mainwidget.mainfastscroll.PGFastScrollRecyclerView
import com.talrevex.gallery.moredata.morefileOperations.FileOperationType
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.textview.MaterialTextView

import albums.AlbumAdapter
import app.ads.AdBannerActivity
import app.ads2.AppConfigLiveData
import app.ads2.AppPreferences
import app.ads2.LiveDataKt
import app.dialog.FileOperationFailDialog
import app.dialog.SelectItemDialog
import explosion.ExplosionUtils
import app.ui.activityutils.applySavedTheme
import app.ui.activityutils.isCompactModeEnabled
import app.ui.activityutils.setOnSingleClickListener
import app.ui.activityutils.AttributeResolver
import app.ui.activityutils.DimensionUtils
import app.ui.activityutils.startFolderScan
import app.factory.SearchViewModelFactory
import app.ui2.AlbumListener
import app.album.AlbumItem
import app.album.FolderItem
import app.settings.StatePair
import app.gallery.FileDialogs
import app.gallery.FileTypes
import app.gallery.StorageUtils
import app.folder.PhotoViewModel

import gallery.photos.photomanager.organizer.photogallery.imagegallery.R

import java.lang.ref.WeakReference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PGAlbumActivity : AdBannerActivity(), SelectItemDialog.SelectListener {

    /**
     * Read from the intent on first use, not at construction, because the intent is not yet
     * attached when property initializers run. The quoted fallback path is used when the extra is
     * absent.
     */
    private val albumPathLazy: String by lazy { intent.getStringExtra("ALBUM_PATH") ?: "ALL_SINGLE_FOLDER_PATH/All Medias" }

    private val hasLockVersion: Boolean by lazy {
        intent.getBooleanExtra("ARG_HAS_LOCK_VERSION_2", false)
    }

    /**
     * Switches on the header block in `onCreate`. It is a plain prefix match on the album path.
     */
    private val isAiFaceAlbum: Boolean by lazy {
        albumPath.startsWith("AI_FACE/People")
    }
    private var operationInProgress = false

    /**
     * True from a successful `onActivityReenter` until `stopTransition`. While it is set, new
     * `getAllItems` emissions are not applied to the adapter.
     */
    private var returningFromTransition = false
    private val albumPath: String
        get() = albumPathLazy
    private var fileRecyclerView: PGFastScrollRecyclerView? = null

    private var scrollUpButton: View? = null

    private var adapter: AlbumAdapter? = null

    private var isPickMode = false

    private var allowMultiplePick = false

    private var hasImage = true

    private var hasVideo = true

    /**
     * The factory reads `isPickMode`, `hasImage` and `hasVideo` when `viewModel` is first
     * accessed. `onCreate` therefore assigns those fields before touching `viewModel`; reading it
     * earlier would build the model with the default flags.
     */
    internal val viewModel: PhotoViewModel by viewModels {
        val application = requireActivity().application
        SearchViewModelFactory(
            application,
            albumPath,
            isPickMode,
            hasImage,
            hasVideo,
            true,
            true,
            hasLockVersion,
            null
        )
    }

    /**
     * The views below are bound in `onCreate`. Reading any of them before that throws
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var backButton: AppCompatImageView

    private lateinit var titleText: MaterialTextView

    internal lateinit var mainTitleText: MaterialTextView

    private lateinit var cancelButton: MaterialButton

    private lateinit var moreMenuButton: AppCompatImageView

    private lateinit var shareView: LinearLayoutCompat

    private lateinit var shareMenu: LinearLayoutCompat

    private lateinit var deleteMenu: LinearLayoutCompat

    /**
     * Holds the most recently shown overflow menu. The back handler checks `isShowing` on it to
     * decide whether back should only close the menu.
     */
    var popupMenu: PopupWindow? = null
        private set

    /**
     * The folder passed to the adapter. Its entry list is cleared and refilled in place on every
     * applied update, then resubmitted.
     */
    val albumData = FolderItem()

    /**
     * Used only by `scheduleRefresh` to delay `showScrollUpRunnable`.
     */
    private val headerTitles = Handler(Looper.getMainLooper())

    /**
     * Keeps the `getAllItems` LiveData so `stopTransition` can apply its latest value after a
     * deferred update.
     */
    private var errorLiveData: LiveData<List<AlbumItem>>? = null

    private var refreshHandler = Handler(Looper.getMainLooper())

    /**
     * Fallback that ends the reenter state one second after a deferred emission, in case no
     * shared-element callback arrives.
     */
    private var refreshRunnable = Runnable {
        if (!isFinishing) {
            stopTransition()
        }
    }

    /**
     * Read at call time by the span lookup, so full-width rows follow the value set in
     * `onConfigurationChanged`.
     */
    private var spanCount = 3

    /**
     * -1 means no pending return position. `onActivityReenter` sets it and `onMapSharedElements`
     * consumes it.
     */
    private var reenterPosition = -1

    /**
     * Shared by the show and hide runnables. `removeCallbacksAndMessages(null)` cancels whatever
     * is pending from either.
     */
    private val scrollHandler = Handler(Looper.getMainLooper())

    private val hideScrollUpRunnable = Runnable {
        if (!isFinishing && !isDestroyed) {
            scrollUpButton?.visibility = View.GONE
        }
    }

    /**
     * Shows the button only when the grid is scrolled away from the top. If item 0 is fully
     * visible, the position is 0 and nothing changes; if row 2 is first, the button appears and
     * pending hides are cancelled.
     */
    private val showScrollUpRunnable = Runnable {
        if (!isFinishing && !isDestroyed) {
            val layoutManager = fileRecyclerView?.layoutManager
            if (layoutManager is GridLayoutManager && layoutManager.findFirstCompletelyVisibleItemPosition() > 0) {
                scrollHandler.removeCallbacksAndMessages(null)
                scrollUpButton?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Registered as the exit callback, so it picks the view the returning viewer animates back
     * into.
     */
    private val transitionListener = object : SharedElementCallback() {

        override fun onMapSharedElements(
            names: MutableList<String>,
            sharedElements: MutableMap<String, View>
        ) {
            val folderItem = adapter?.getAlbum()
            // With no usable return position, the default names are kept and only the navigation
            // bar background is added as a shared element.
            if (reenterPosition == -1 || folderItem == null || reenterPosition >= folderItem.getEntries().size) {
                val navigationBar = findViewById<View>(android.R.id.navigationBarBackground)
                if (navigationBar != null) {
                    names.add(navigationBar.transitionName)
                    sharedElements[navigationBar.transitionName] = navigationBar
                }
                return
            }
            val albumItem = folderItem.getEntries()[reenterPosition] as AlbumItem
            val path = albumItem.getPath()
            // Grid cells are tagged with their item path. If that cell is not laid out,
            // `findViewWithTag` returns null and the incoming names are left as they were.
            val view1 = fileRecyclerView?.findViewWithTag<View?>(path)
            val imageView: View? = view1?.findViewById(R.id.image)
            if (imageView != null) {
                names.clear()
                names.add(path)
                sharedElements.clear()
                sharedElements[path] = imageView
            }
            // Reset after one use, so later transitions take the fallback branch.
            this@PGAlbumActivity.reenterPosition = -1
        }

        // A rejected or finished transition ends the reenter state, and `stopTransition` applies
        // any list update held back meanwhile.
        override fun onRejectSharedElements(rejectedSharedElements: MutableList<View>?) {
            super.onRejectSharedElements(rejectedSharedElements)
            stopTransition()
        }

        override fun onSharedElementEnd(
            sharedElementNames: MutableList<String>?,
            sharedElements: MutableList<View>?,
            sharedElementSnapshots: MutableList<View>?
        ) {
            super.onSharedElementEnd(
                sharedElementNames,
                sharedElements,
                sharedElementSnapshots
            )
            stopTransition()
        }
    }

    /**
     * Finds the grid index of the path the viewer reports. `indexOfFirst` gives -1 when the path
     * is missing, and a null adapter or album also leads to -1.
     */
    override fun onActivityReenter(resultCode: Int, data: Intent) {
        super.onActivityReenter(resultCode, data)
        val folderItem = adapter?.getAlbum()
        reenterPosition = folderItem?.getEntries()?.indexOfFirst {
            it.getPath() == data.getStringExtra("EXTRA_CURRENT_ALBUM_PATH")
        } ?: -1
        // Nothing is postponed unless the index points inside the current entries. An out-of-range
        // value stays in `reenterPosition`, and `onMapSharedElements` treats it as unusable.
        if (reenterPosition <= -1 || folderItem == null || reenterPosition >= folderItem.getEntries().size) return
        returningFromTransition = true
        val entries = folderItem.getEntries()
        entries?.getOrNull(reenterPosition)?.setSelected(true)
        // The enter transition waits until the grid has laid out after the scroll below, so the
        // target cell exists when the transition maps it.
        postponeEnterTransition()
        fileRecyclerView?.addOnLayoutChangeListener(object :
            View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                // The listener removes itself so the transition is started on the first layout
                // only.
                fileRecyclerView?.removeOnLayoutChangeListener(this)
                startPostponedEnterTransition()
            }

        })
        // Brings the returned item on screen so `findViewWithTag` in `onMapSharedElements` can
        // find its cell.
        fileRecyclerView?.scrollToPosition(reenterPosition)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Recomputes the column count for the new configuration and applies it to the existing
        // grid manager.
        spanCount = AttributeResolver.getColumnCount(requireContext())
        val manager = fileRecyclerView?.layoutManager
        if (manager != null && manager is GridLayoutManager) {
            manager.setSpanCount(spanCount)
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Rescans the album folder whenever the activity comes back from being stopped.
        startFolderScan(albumPath)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pg_album)
        applySavedTheme()
        startFolderScan(albumPath)
        albumData.withPath(albumPath)
        val action = intent.action
        // Pick mode applies only when the intent action is exactly "PICK_PHOTOS". Any other or
        // missing action gives normal browsing.
        isPickMode = action != null && intent.action == "PICK_PHOTOS"
        allowMultiplePick = intent.getBooleanExtra("android.intent.extra.ALLOW_MULTIPLE", false)
        hasImage = intent.getBooleanExtra("hasImage", true)
        hasVideo = intent.getBooleanExtra("hasVideo", true)
        // The hint text is shown only for the recycle bin path.
        if (albumData.getPath() == "RECYCLE_BIN/RecycleBin") {
            findViewById<View>(R.id.txvHint).visibility = View.VISIBLE
        }

        // Ad setup runs only when a network is available and the preferences object exists. The
        // observer lambda returns true once a config arrives and false while it is null.
        if (StorageUtils.isNetworkAvailable(this)) {
            AppPreferences.INSTANCE.preferencesOrNull?.let { sharedPreferences ->
                LiveDataKt.observeUntil(AppConfigLiveData(sharedPreferences), this) { appConfig ->
                    appConfig?.let { config ->
                        config.banners?.let { banners ->
                            val container = findViewById<View>(R.id.llAdContainer) as LinearLayout
                            loadBannerAd(container, banners, 4)
                        }
                        config.interstitials?.let { interstitials ->
                            InterstitialAdsUtils.updateConfig(
                                WeakReference(this),
                                interstitials
                            )
                        }
                        true
                    } ?: false
                }
            }
        }
        backButton = findViewById<View>(R.id.imvBack) as AppCompatImageView
        titleText = findViewById<View>(R.id.txvTitle) as MaterialTextView
        mainTitleText = findViewById<View>(R.id.txvTitleMain) as MaterialTextView
        cancelButton = findViewById<View>(R.id.btnCancel) as MaterialButton
        moreMenuButton = findViewById<View>(R.id.imvMoreMenu) as AppCompatImageView
        shareView = findViewById<View>(R.id.llShareView) as LinearLayoutCompat
        shareMenu = findViewById<View>(R.id.llShareMenu) as LinearLayoutCompat
        deleteMenu = findViewById<View>(R.id.llDeleteMenu) as LinearLayoutCompat
        // Set before any navigation, so returns from a viewer use `transitionListener`.
        setExitSharedElementCallback(transitionListener)
        titleText.text = getString(R.string.selected_count, 0)
        backButton.setOnClickListener { onBackClick(it) }
        val aiHeaderLayout = findViewById<View>(R.id.aiHeaderLayout)
        aiHeaderLayout.visibility = if (isAiFaceAlbum) View.VISIBLE else View.GONE
        // In face albums the header follows the folder info: it is hidden when the info is null,
        // and otherwise shows the name and loads the icon from the info path parsed as a URI.
        if (isAiFaceAlbum) {
            val headerText = findViewById<TextView>(R.id.txtHeader)
            val iconAlbum = findViewById<ImageView>(R.id.iconAlbum)
            val aiHeaderLiveData = viewModel.getFolderInfo()

            aiHeaderLiveData.observe(this) { folderInfo ->
                aiHeaderLayout.visibility = if (folderInfo == null) View.GONE else View.VISIBLE
                headerText.text = folderInfo?.getName()
                folderInfo?.getPath()?.let {
                    iconAlbum.setImageURI(Uri.parse(it))
                }
            }
            // A second observer on the same LiveData, registered after the inline one.
            aiHeaderLiveData.observe(this, AlbumHeaderBinder(headerText, iconAlbum, this, aiHeaderLayout)::invoke)
        }
        fileRecyclerView = findViewById<PGFastScrollRecyclerView?>(R.id.recyclerView)
        scrollUpButton = findViewById(R.id.btnScrollUp)
        // Jumps smoothly to the top and hides the button at once instead of waiting for the timer.
        scrollUpButton?.setOnSingleClickListener {
            fileRecyclerView?.smoothScrollToPosition(0)
            scrollUpButton?.visibility = View.GONE
        }
        fileRecyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When scrolling stops, the button is hidden immediately at the top; otherwise it
                // is hidden after two seconds.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollHandler.removeCallbacksAndMessages(null)
                    updateScrollUpButton()
                    scrollHandler.postDelayed(hideScrollUpRunnable, 2000)
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Each scroll step cancels pending show or hide work. Scrolling down (positive
                // `dy`) schedules a hide in two seconds, scrolling up shows the button
                // immediately, and `dy` of 0 only cancels.
                scrollHandler.removeCallbacksAndMessages(null)
                if (dy > 0) {
                    scrollHandler.postDelayed(hideScrollUpRunnable, 2000)
                } else if (dy < 0) {
                    scrollUpButton?.visibility = View.VISIBLE
                }
            }
        })
        if (isPickMode) {
            // In pick mode the grid gets 100 dp of bottom padding, so its last rows can scroll
            // above the area below it.
            fileRecyclerView?.setPadding(0, 0, 0, DimensionUtils.dpToPx(100.0f, requireContext()))
        }
        spanCount = 3
        val gridLayoutManager = GridLayoutManager(this, 3)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Before `adapter` is assigned the view type is null, so every position takes one
                // span.
                val viewType = adapter?.getItemViewType(position)

                // Items of view type 5 take the whole row
                return if (viewType == null || viewType != 5) 1 else spanCount
            }
        }
        fileRecyclerView?.layoutManager = gridLayoutManager

        // Pick mode always shows the selection toolbar and keeps the adapter in select mode.
        // Otherwise the emitted flag chooses between the two states.
        viewModel.isBusy().observe(this, Observer { selectModeActive ->
            if (isPickMode) {
                showSelectionUi()
                adapter?.enterSelectMode()
            } else if (selectModeActive) {
                showSelectionUi()
                adapter?.enterSelectMode()
            } else {
                showNormalUi()
                adapter?.exitSelectMode()
            }
        })

        // At this point `adapter` is still null, so only the view model calls take effect. Any
        // exception from this reset is swallowed.
        try {
            if (viewModel.getFolderList().value.isNullOrEmpty()) {
                viewModel.refreshSort()
            }
            adapter?.clearSelection()
            viewModel.onClearSelector()
        } catch (e: Exception) {

        }
        // An empty list triggers `refreshSort`; a non-empty one hides the loading state. Either
        // way its size becomes the count shown by `updateTitleForCount`.
        viewModel.getFolderList().observe(this@PGAlbumActivity, Observer {
            if (it.isNullOrEmpty()) {
                viewModel.refreshSort()
            } else {
                viewModel.hideLoading()
            }
            updateTitleForCount(it.size)

        })

        // Routes adapter events to the view model. `onEvent` ignores items that are not
        // `AlbumItem`.
        val listener = object : AlbumListener {
            override fun onAlbumsCleared() {
                viewModel.hideLoading()
                viewModel.onClearSelector()
            }
            override fun onAlbumsLoaded(albumItems: List<AlbumItem>) {
                viewModel.onClearSelectorItems(*albumItems.toTypedArray())
            }
            override fun onAlbumsUpdated(albumItems: List<AlbumItem>) {
                viewModel.setFavouriteAll(isPickMode, *albumItems.toTypedArray())
            }
            override fun onEvent(item: Any) {
                if (item !is AlbumItem) {
                    return
                }
                // A single pick returns the tapped item to the caller at once. Multi-pick and
                // normal mode hand it to `saveToFavourite` with the pick flag.
                if (isPickMode && !allowMultiplePick) {
                    startPickResult(item)
                } else {
                    viewModel.saveToFavourite(isPickMode, item)
                }
            }
        }
        // `fileRecyclerView!!` throws if the layout has no view with id `recyclerView`.
        adapter = object : AlbumAdapter(
                listener,
                fileRecyclerView!!,
                spanCount,
                isPickMode,
                allowMultiplePick
            ) {
                override fun getSearchQuery(): StatePair? {
                    return viewModel.getSortOption().value
                }

                override fun isSelectModeActive(): Boolean {
                    // The adapter treats pick mode as permanently selecting, whatever the view
                    // model reports.
                    return isPickMode || viewModel.isInSelectMode()
                }

            }
        val fab = findViewById<ExtendedFloatingActionButton>(R.id.notificationBubble)

        // `distinctUntilChanged` skips repeated equal lists. The button is visible only while the
        // list is non-empty, and tapping it opens the failure dialog.
        viewModel.getAlbumRepository().distinctUntilChanged().observe(this, Observer { failedItems ->
            fab.visibility = if (failedItems.isNullOrEmpty()) View.GONE else View.VISIBLE
        })
        fab.setOnClickListener {
            showFailDialog(it)
        }
        // The adapter is attached once the grid is attached to a window, or immediately if it
        // already is.
        fileRecyclerView?.doOnAttach {
            fileRecyclerView?.adapter = adapter
        }
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // In normal-mode selection, back first closes an open overflow menu; a second
                    // back clears the selection.
                    if (!isPickMode && viewModel.isInSelectMode()) {
                        if (popupMenu != null && popupMenu!!.isShowing) {
                            popupMenu!!.dismiss()
                        } else {
                            showNormalUiAfterBack()
                        }
                    } else {
                        // The callback removes itself so the dispatcher cannot route this back
                        // press to it again while the activity finishes. Compact mode finishes
                        // through the return transition.
                        remove()
                        if (isCompactModeEnabled()) {
                            supportFinishAfterTransition()
                        } else {
                            finish()
                        }
                    }
                }
            }
        )
        // Delete and share are hidden in the recycle bin, in the private album and in pick mode;
        // `showMoreMenu` offers other actions there.
        deleteMenu.visibility = if (albumPath == "RECYCLE_BIN/RecycleBin" || albumPath == "PRIVATE_MEDIA/Private" || isPickMode) View.GONE else View.VISIBLE
        shareMenu.visibility = if (albumPath == "RECYCLE_BIN/RecycleBin" || albumPath == "PRIVATE_MEDIA/Private" || isPickMode) View.GONE else View.VISIBLE
        moreMenuButton.setOnClickListener { showMoreMenu(it) }
        cancelButton.setOnClickListener { onCancelClick(it) }
        shareMenu.setOnSingleClickListener {
            shareSelectedItems()
        }
        deleteMenu.setOnSingleClickListener {
            showDeleteDialog()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Repeats the selection reset from `onCreate` when the activity is destroyed. Exceptions
        // are swallowed.
        try {
            if (viewModel.getFolderList().value.isNullOrEmpty()) {
                viewModel.refreshSort()
            }
            adapter?.clearSelection()
            viewModel.onClearSelector()
        } catch (e: Exception) {

        }
    }

    override fun onPause() {
        super.onPause()
        operationInProgress = false
    }

    /**
     * The list observer is registered here, after `onCreate` has created the adapter, so the first
     * emission has an adapter to receive it.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val text = findViewById<TextView>(R.id.txtError)
        errorLiveData = viewModel.getAllItems()
        errorLiveData?.observe(this, Observer { items ->
            text.visibility = if (items.isNullOrEmpty()) View.VISIBLE else View.GONE
            if (returningFromTransition) {
                // The list is applied once the shared element transition has finished
                refreshHandler.removeCallbacksAndMessages(null)
                refreshHandler.postDelayed(refreshRunnable, 1000L)
            } else {
                // `albumData` is refilled in place and resubmitted, so the adapter always sees the
                // same folder object.
                albumData.getEntries().clear()
                albumData.getEntries().addAll(items)
                onAlbumLoaded(savedInstanceState, albumData)
            }
        })
    }

    override fun onResume() {
        super.onResume()

        AdManager.scheduleAdLoad(3)
    }

    override fun refreshContent() {
        super.refreshContent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }


    override fun onSelectionMade() {
        // Returns every selected URI in the intent's ClipData, with read permission granted, under
        // the action built from the package name.
        viewModel.getSelectedItemUris { selectedItems ->
            val intent = Intent("${packageName}.RESULT_ACTION")
            intent.clipData = buildClipData(selectedItems)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            setResult(RESULT_OK, intent)
            finishAfterTransition()
        }
    }

    /**
     * Ends the reenter state and cancels the fallback timer. It then applies the newest
     * `getAllItems` value; if that LiveData holds no value yet, nothing is submitted.
     */
    private fun stopTransition() {
        returningFromTransition = false
        refreshHandler.removeCallbacksAndMessages(null)
        errorLiveData?.value?.let { items ->
            albumData.getEntries().clear()
            albumData.getEntries().addAll(items)
            onAlbumLoaded(null, albumData)
        }
    }

    private fun updateScrollUpButton() {
        val layoutManager = fileRecyclerView?.layoutManager
        // `findFirstCompletelyVisibleItemPosition` returns 0 at the top and -1 when no item is
        // fully visible; both hide the button.
        if (layoutManager is GridLayoutManager && layoutManager.findFirstCompletelyVisibleItemPosition() <= 0) {
            scrollHandler.removeCallbacksAndMessages(null)
            scrollUpButton?.visibility = View.GONE
        }
    }

    private fun showSelectionUi() {
        cancelButton.visibility = View.VISIBLE
        shareView.visibility = View.VISIBLE
        moreMenuButton.visibility = View.VISIBLE
        if (isPickMode) {
            // In pick mode the `selectFragment` view appears only when multiple picks are allowed.
            findViewById<View>(R.id.selectFragment).visibility =
                if (allowMultiplePick) View.VISIBLE else View.GONE
        }
    }

    private fun showNormalUi() {
        titleText.text = getString(R.string.selected_count, 0)
        moreMenuButton.visibility = View.GONE
        shareView.visibility = View.GONE
        cancelButton.visibility = View.GONE
        findViewById<View>(R.id.selectFragment).visibility = View.GONE
        // Reached from the `isBusy` observer. LiveData notifies that observer only once the
        // activity has started, after `onCreate` has assigned `adapter`.
        val folderItem = adapter!!.getAlbum()
        if (!isFinishing && folderItem != null) {
            val displayName = folderItem.getLabel()
            if (displayName != null) {
                mainTitleText.text = displayName
            }
        }
    }

    private fun showNormalUiAfterBack() {
        // Clears the selection in the adapter and the view model. Views are not touched here
        // directly.
        if (viewModel.getFolderList().value.isNullOrEmpty()) {
            viewModel.refreshSort()
        }
        adapter?.clearSelection()
        viewModel.onClearSelector()
    }

    private fun showFailDialog(view: View) {
        FileOperationFailDialog().show(supportFragmentManager, "FailFileOperationDialog")
    }

    private fun showMoreMenu(view: View) {
        // Inflated without a parent and shown at wrap-content size (-2) under the anchor. Tapping
        // anywhere in the content dismisses it.
        val popupView =
            (requireActivity().applicationContext.getSystemService("layout_inflater") as LayoutInflater).inflate(
                R.layout.pg_item_main_menu,
                null
            )
        popupMenu = PopupWindow(popupView, -2, -2).apply {
            contentView.setOnClickListener { onPopupDismiss(this) }
        }
        popupMenu!!.isOutsideTouchable = true
        popupMenu!!.isFocusable = true
        popupMenu!!.showAsDropDown(view)
        val llCopyMenu = popupView.findViewById<LinearLayoutCompat>(R.id.llCopyMenu)
        val llSlideShowMenu = popupView.findViewById<LinearLayoutCompat>(R.id.llSlideShowMenu)
        val llAddAlbumMenu = popupView.findViewById<LinearLayoutCompat>(R.id.llAddAlbumMenu)
        val llRestoreMenu = popupView.findViewById<LinearLayoutCompat>(R.id.llRestoreMenu)
        val llDeleteForeverMenu = popupView.findViewById<LinearLayoutCompat>(R.id.llDeleteForeverMenu)
        val llLockMenu = popupView.findViewById<LinearLayoutCompat>(R.id.llLockMenu)
        val llRemoveLockMenu = popupView.findViewById<LinearLayoutCompat>(R.id.llUnLockMenu)
        val color = ContextCompat.getColor(requireActivity(), R.color.inverseNormalColor)
        val lightThemeTextView = popupView.findViewById<View>(R.id.txvCopyMenu) as MaterialTextView
        val lightThemeTextView1 =
            popupView.findViewById<View>(R.id.txvSlideShowMenu) as MaterialTextView
        val lightThemeTextView2 =
            popupView.findViewById<View>(R.id.txvAddAlbumMenu) as MaterialTextView
        val lightThemeTextView3 =
            popupView.findViewById<View>(R.id.txvDeleteForeverMenu) as MaterialTextView
        val lightThemeTextView4 = popupView.findViewById<View>(R.id.txvLockMenu) as MaterialTextView
        val lightThemeTextView5 =
            popupView.findViewById<View>(R.id.txvUnLockMenu) as MaterialTextView
        val lightThemeTextView6 =
            popupView.findViewById<View>(R.id.txvRestoreMenu) as MaterialTextView?
        lightThemeTextView.setTextColor(color)
        lightThemeTextView1.setTextColor(color)
        lightThemeTextView2.setTextColor(color)
        lightThemeTextView6!!.setTextColor(color)
        lightThemeTextView3.setTextColor(color)
        lightThemeTextView4.setTextColor(color)
        lightThemeTextView5.setTextColor(color)
        (popupView.findViewById<View>(R.id.llBackground) as MaterialCardView).setCardBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.normalColor
            )
        )
        // The item sets depend on the album. A normal album offers lock, copy, add-to-album and
        // slideshow. The private album offers unlock only, and the recycle bin offers restore and
        // delete forever. Pick mode hides every item.
        val isRecyclerBin = albumPath == "RECYCLE_BIN/RecycleBin"
        val isPrivate = albumPath == "PRIVATE_MEDIA/Private"
        llLockMenu.visibility =
            if (isRecyclerBin || isPrivate || isPickMode) View.GONE else View.VISIBLE
        llRemoveLockMenu.visibility = if (isPrivate && !isPickMode) View.VISIBLE else View.GONE
        llCopyMenu.visibility =
            if (isRecyclerBin || isPrivate || isPickMode) View.GONE else View.VISIBLE
        llAddAlbumMenu.visibility =
            if (isRecyclerBin || isPrivate || isPickMode) View.GONE else View.VISIBLE
        llSlideShowMenu.visibility =
            if (isRecyclerBin || isPrivate || isPickMode) View.GONE else View.VISIBLE
        llRestoreMenu.visibility = if (!isRecyclerBin || isPickMode) View.GONE else View.VISIBLE
        llDeleteForeverMenu.visibility = if (!isRecyclerBin || isPickMode) View.GONE else View.VISIBLE
        llCopyMenu.setOnClickListener { onCopyMenuClick(it) }
        llSlideShowMenu.setOnClickListener { onSlideShowMenuClick(it) }
        llAddAlbumMenu.setOnClickListener { onAddAlbumMenuClick(it) }
        llRestoreMenu.setOnClickListener { onRestoreMenuClick(it) }
        llDeleteForeverMenu.setOnClickListener { onDeleteForeverMenuClick(it) }
        llLockMenu.setOnClickListener { onLockMenuClick(it) }
        llRemoveLockMenu.setOnClickListener { onUnlockMenuClick(it) }
    }

    private fun onBackClick(view: View) {
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onCancelClick(view: View) {
        cancelSelection()
    }

    private fun onCopyMenuClick(view: View?) {
        // Each menu action closes the popup first. Selected paths arrive in a callback, and the
        // action is dropped if the activity is finishing by then.
        popupMenu!!.dismiss()
        viewModel.getSelectedItemPaths { paths ->
            if (!isFinishing) {
                CopyFilesAction(this).startCopyOperation(paths)
            }
        }
    }


    private fun onSlideShowMenuClick(view: View?) {
        popupMenu!!.dismiss()
        viewModel.getSelectedItemPaths { paths ->
            if (!isFinishing) {
                SlideshowLauncher(this)(paths)
            }
        }
    }

    private fun onAddAlbumMenuClick(view: View?) {
        popupMenu!!.dismiss()
        viewModel.getSelectedItemPaths { paths ->
            if (!isFinishing) {
                MoveFilesAction(this).startMoveOperation(paths)
            }
        }
    }

    private fun onRestoreMenuClick(view: View?) {
        popupMenu!!.dismiss()
        showRestoreDialog()
    }

    private fun onDeleteForeverMenuClick(view: View?) {
        popupMenu!!.dismiss()
        showRecycleBinDialog(true, false)
    }

    private fun onLockMenuClick(view: View?) {
        popupMenu!!.dismiss()
        showLockDialog()
    }

    private fun onUnlockMenuClick(view: View?) {
        popupMenu!!.dismiss()
        showUnlockDialog()
    }

    /**
     * A positive count shows the selection count, for example 3 gives `selected_count` formatted
     * with 3. With 0 items, pick mode shows a pick prompt and otherwise the album name is shown.
     * The name "RecycleBin" is replaced by the `recent_delete` string.
     */
    private fun updateTitleForCount(count: Int) {
        if (count > 0) {
            titleText.text = getString(R.string.selected_count, count)
        } else if (isPickMode) {
            titleText.text =
                getString(if (allowMultiplePick) R.string.pick_photos else R.string.pick_photo)
        } else {
            val name = albumData.getName()
            if (name == "RecycleBin") {
                mainTitleText.text = getString(R.string.recent_delete)
            } else {
                mainTitleText.text = albumData.getName()
            }
        }
    }

    private fun buildClipData(items: ArrayList<Uri>): ClipData {
        // Requires at least one URI, because `first()` throws on an empty list. The first URI
        // creates the clip with image and video MIME types, and the loop appends the rest; for a
        // single URI the range 1..0 is empty.
        var clip = ClipData("Attachment", arrayOf("image/*", "video/*"), ClipData.Item(items.first()))
        for (i in 1..(items.size - 1))
            clip.addItem(ClipData.Item(items[i]))
        return clip
    }

    private fun doOperationWithSelectedFile(operation: FileOperationType, paths: List<String>? = null) {
        // Reset whenever a file operation starts.
        operationInProgress = false

        fun applyOperation(selectedPaths: List<String>) {
            // `DELETE` removes the files. The four recycle-bin and protected move types go to
            // `moveFiles` with the type. Any other type does nothing, and the selection is cleared
            // only for the handled types.
            when (operation) {
                FileOperationType.DELETE -> {
                    viewModel.deleteFiles(selectedPaths)
                    viewModel.onClearSelector()
                }
                FileOperationType.MOVE_TO_RECYCLE_BIN,
                FileOperationType.RESTORE_FROM_RECYCLE_BIN,
                FileOperationType.MOVE_FOR_PROTECTED,
                FileOperationType.RESTORE_FROM_PROTECTED -> {
                    viewModel.moveFiles(selectedPaths, operation)
                    viewModel.onClearSelector()
                }
                else -> {}
            }
        }

        // Given paths are animated and processed as they are. Without them, the current selection
        // is fetched asynchronously.
        if (paths != null) {
            lifecycleScope.launch(Dispatchers.Main) {
                explodeVisibleFile(*paths.toTypedArray())
                getExplosionField()?.clear()
            }
            applyOperation(paths)
        } else {
            viewModel.getSelectedItemPaths { selectedItems ->
                if (isFinishing) return@getSelectedItemPaths
                val currentList = adapter?.currentList ?: return@getSelectedItemPaths
                // Keeps only selected paths that are still in the adapter's list, in list order.
                // The animation still receives the full selected list.
                val selectedEntries = currentList.filter { item ->
                    selectedItems.any { item?.getPath() == it }
                }
                val selectedPaths = selectedEntries.mapNotNull { it?.getPath() }
                lifecycleScope.launch(Dispatchers.Main) {
                    explodeVisibleFile(*selectedItems.toTypedArray())
                    getExplosionField()?.clear()
                }
                applyOperation(selectedPaths)
            }
        }
    }

    /**
     * Animates the visible cells whose item path is among `paths`. With no visible items both
     * positions are -1, so the loop runs once for -1; `getOrNull` returns null there and nothing
     * matches.
     */
    private fun explodeVisibleFile(vararg paths: String) {
        val manager = fileRecyclerView!!.layoutManager as GridLayoutManager
        val first = manager.findFirstVisibleItemPosition()
        val last = manager.findLastVisibleItemPosition()
        for (position in first..last) {
            val matches = paths.any { it == adapter?.currentList?.getOrNull(position)?.getPath() }
            if (matches) {
                try {
                    val view = manager.findViewByPosition(position)
                    if (isVisible && view != null) {
                        // The bitmap is captured from the cell before the launch, so the animation
                        // uses the cell as it looked at this moment. A failure on one cell is
                        // swallowed and the loop continues.
                        val bitmap = ExplosionUtils.createBitmapFromView(view)
                        lifecycleScope.launch {
                            if (isVisible) {
                                getExplosionField()?.explode(view, bitmap)
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun onAlbumLoaded(savedInstanceState: Bundle?, folder: FolderItem?) {
        val actionBar = supportActionBar
        // The action bar title is set only while browsing normally, so the selection title is not
        // overwritten.
        if (!isPickMode && !viewModel.isInSelectMode() && actionBar != null) {
            actionBar.title = folder?.getName()
        }
        adapter?.submitAlbum(folder)
        // One second after each list update, `showScrollUpRunnable` rechecks whether the grid is
        // away from the top.
        scheduleRefresh()
    }

    private fun startPickResult(item: AlbumItem) {
        // Returns the tapped item with read permission and a MIME type taken from its path. An
        // empty URI path returns nothing. -1 is `RESULT_OK`.
        viewModel.getItemUri(item) { uri ->
            if (!isFinishing) {
                if (!uri.path.isNullOrEmpty()) {
                    val intent = Intent()
                    intent.setDataAndTypeAndNormalize(uri, FileTypes.getMimeType(item.getPath()))
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    setResult(-1, intent)
                    finishAfterTransition()
                }
            }
        }
    }

    private fun shareSelectedItems() {
        viewModel.getSelectedItemUris { uris ->
            if (isFinishing) return@getSelectedItemUris
            val intent = Intent()
            intent.action = "android.intent.action.SEND_MULTIPLE"
            // The share type comes from the first URI alone, so `uris[0]` needs a non-empty
            // selection. The chooser opens only if some app can handle the intent.
            intent.type = FileTypes.getMimeTypeFromUri(this, uris[0])
            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", uris)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(Intent.createChooser(intent, getString(R.string.share)))
            }
        }
    }

    private fun showDeleteDialog() {
        // The dialog gets the selected count, and its callback reports which operation to run on
        // the selection.
        viewModel.getSelectedCount { count ->
            if (isFinishing) return@getSelectedCount
            FileDialogs.INSTANCE.showDeleteConfirmDialog(this, count, false, false, null) { operation ->
                doOperationWithSelectedFile(operation)
            }
        }
    }

    /**
     * `deleteForever` and `restore` choose the recycle-bin variant of the confirmation dialog.
     * `showRestoreDialog` passes `false, true`.
     */
    private fun showRecycleBinDialog(deleteForever: Boolean, restore: Boolean) {
        viewModel.getSelectedCount { count ->
            if (isFinishing) return@getSelectedCount
            FileDialogs.INSTANCE.showDeleteConfirmDialog(this, count, deleteForever, restore, null) { operation ->
                doOperationWithSelectedFile(operation)
            }
        }
    }

    private fun showRestoreDialog() {
        showRecycleBinDialog(false, true)
    }

    /**
     * Confirming moves the selection into protected storage. `showUnlockDialog` below mirrors this
     * with the reverse operation.
     */
    private fun showLockDialog() {
        viewModel.getSelectedCount { count ->
            if (isFinishing) return@getSelectedCount
            FileDialogs.INSTANCE.showPermissionDialog(this, count, false, true) {
                doOperationWithSelectedFile(FileOperationType.MOVE_FOR_PROTECTED)
            }
        }
    }

    private fun showUnlockDialog() {
        viewModel.getSelectedCount { count ->
            if (isFinishing) return@getSelectedCount
            FileDialogs.INSTANCE.showPermissionDialog(this, count, true, false) {
                doOperationWithSelectedFile(FileOperationType.RESTORE_FROM_PROTECTED)
            }
        }
    }

    /**
     * Hides the cancel button and clears the adapter selection. Every non-header item (view type
     * other than 5) is then passed to the view model to be cleared.
     */
    private fun cancelSelection() {
        refreshSelection(false)
        adapter?.clearSelection()
        val items = adapter?.currentList?.filterNotNull()
            ?.filter { it.getType() != 5 }
            ?.toTypedArray()
        if (items != null) {
            viewModel.onClearSelectorItems(*items)
        }
        if (viewModel.getFolderList().value.isNullOrEmpty()) {
            viewModel.refreshSort()
        }
    }

    private fun scheduleRefresh() {
        // Keeps only the newest pending scroll-button check.
        headerTitles.removeCallbacksAndMessages(null)
        headerTitles.postDelayed(showScrollUpRunnable, 1000L)
    }

    private fun refreshSelection(isSelected: Boolean) {
        cancelButton.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    private fun onPopupDismiss(menu: PopupWindow) {
        menu.dismiss()
    }

    companion object
}
