/*
 * Shows album media full screen in a horizontally paged ViewPager2 with a header, a bottom action
 * bar and a popup menu, and runs share, edit, download, favourite, recycle-bin and
 * protected-folder actions on the item on the current page. Items come either from the
 * PhotoViewModel's items LiveData or, in view-only mode, from a FolderItem passed in the launch
 * intent. Both paths end in onConfigureSlideShowMenu, which attaches the adapter once and restores
 * the start page. currentAlbumItem() is the single lookup that every action uses to read the item
 * on the current page. When compact mode is on, a shared-element enter transition is postponed,
 * then played and reversed through sharedElementCallback, transitionListener and
 * setResultAndFinish.
 */
package com.talrevex.gallery.mainui

import app.ads.AdBannerActivity
import adapter.ItemPagerAdapter
import app.album.AlbumItem
import app.album.FolderItem
import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.transition.Transition
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.app.ActivityCompat
import androidx.core.app.ShareCompat
import androidx.core.app.SharedElementCallback
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewpager2.widget.ViewPager2
import animation.AnimUtils
import app.callbacks.PanelControls
import com.talrevex.gallery.ads.AdManager
import com.talrevex.gallery.mainutil.PGViewPager2Utils
import com.talrevex.gallery.moredata.morefileOperations.FileOperationType
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import app.dialog.FileOperationDialog
import app.dialog.InfoDialog
import app.ui.activityutils.applyInsetPadding
import app.window.WindowStyler
import app.ui.activityutils.getCurrentFragment
import app.ui.activityutils.AttributeResolver
import app.ui.activityutils.isCompactModeEnabled
import app.ui.activityutils.setOnSingleClickListener
import app.gallery.FileDialogs
import app.factory.SearchViewModelFactory
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R
import app.settings.PrivatePreferenceHelper
import app.settings.SettingsManager
import app.settings.StatePair
import util.DOWNLOAD_FOLDER_PATH
import util.SlideShowController
import util.TransitionListenerAdapter
import util.ZoomOutPageTransformer
import util.canBeDownloaded
import util.canBeFavourite
import util.getMimeType
import util.isTiramisuPlus
import util.isVideoPath
import app.photo.viewer.BaseViewerFragment
import app.photo.viewer.VideoFragment
import app.folder.PhotoViewModel
import java.io.File

class PGItemActivity : AdBannerActivity(), PanelControls {
    private var bottomBar: View? = null
    private var viewPager: ViewPager2? = null
    /**
     * Read from the VIEW_ONLY extra in onCreate; it turns off the ad banner, editing, favourites
     * and most menu entries, and lets downloads resolve a file first.
     */
    private var isViewOnly: Boolean = false
    /**
     * Set only by setResultAndFinish; while it is false, sharedElementCallback leaves the
     * framework's element mapping unchanged.
     */
    private var isSharedElementReturn: Boolean = false
    private lateinit var wrapperRecycleBin: View
    private var favouriteButton: AppCompatImageView? = null
    private lateinit var llHeaderView: LinearLayoutCompat
    /**
     * Must hold its final value before viewModel is first touched, because the lazy factory reads
     * it only once, when the view model is created.
     */
    private var albumPath: String? = null

    /**
     * Only its path is used, as the ALBUM_PATH extra of the result intent.
     */
    private var albumFolder: FolderItem? = null
    /**
     * Passed into the view model factory, so like albumPath it is read when the view model is
     * first created.
     */
    private var searchQuery: StatePair? = null

    /**
     * Created lazily on first access; in view-only mode onCreate never touches it, so it is
     * created later with the default path if an action needs it.
     */
    private val viewModel: PhotoViewModel by viewModels {
        SearchViewModelFactory(
            requireActivity().application,
            albumPath ?: "ALL_SINGLE_FOLDER_PATH/All Medias",
            false,
            true,
            true,
            false,
            true,
            false,
            searchQuery,
        )
    }

    private var itemAdapter: ItemPagerAdapter? = null
    private var rootView: View? = null
    private lateinit var txvTitle: MaterialTextView
    private lateinit var imvBack: AppCompatImageView
    private lateinit var imvShare: AppCompatImageView
    /**
     * Replaced each time the menu opens; onBackPressed checks it to dismiss an open menu before
     * leaving.
     */
    private var menuPopup: PopupWindow? = null
    /**
     * Non-null only while a slideshow is running; stopSlideShow nulls it, which is what the
     * isRunning checks in setVisible and setLocked depend on.
     */
    private var slideShow: SlideShowController? = null
    /**
     * Starts false and becomes true after the first confirmed move to the protected folder, which
     * changes the last flag of the next permission dialog.
     */
    private var isProtected: Boolean = false
    /**
     * Tracks whether the header and bottom bar are on screen; reset() toggles it and onBackPressed
     * reveals the bars first when it is false.
     */
    private var isControlsVisible: Boolean = true
    /**
     * Holds the start item that onConfigureSlideShowMenu pinned for the enter transition, so that
     * onTransitionEnd can unpin that same item.
     */
    private var transitionMarkedItem: AlbumItem? = null

    companion object

    /**
     * Slides the header and the bottom bar's parent off screen or back, fades the root background
     * between transparent and black when animate is true, and hides or shows the system bars.
     */
    private fun setSystemUiVisible(show: Boolean, animate: Boolean = true) {
        isControlsVisible = show
        // Showing the controls always ends a running slideshow, so tapping to bring the bars back
        // also stops auto-advance.
        if (show) stopSlideShow()

        // The header moves up by its own height. For example, a 160 px header goes to translationY
        // -160 and comes back to 0.
        val headerOffset = if (show) 0f else -llHeaderView.height.toFloat()
        // For a parent 1080 px wide and 200 px tall, width is not less than height, so the bar
        // slides down by 200. For a side bar 150 px wide and 1080 px tall, it slides right by 150.
        val bottomWidth = (bottomBar?.parent as? View)?.width?.toFloat() ?: 0f
        val bottomHeight = (bottomBar?.parent as? View)?.height?.toFloat() ?: 0f
        val bottomOffsetX = if (show) 0f else bottomWidth
        val bottomOffsetY = if (show) 0f else bottomHeight

        llHeaderView.animate()?.translationY(headerOffset)
            ?.setInterpolator(AccelerateDecelerateInterpolator())?.start()
        // slide the bottom bar sideways when it is taller than wide, otherwise downwards
        if (bottomWidth < bottomHeight) {
            (bottomBar?.parent as? View)?.animate()?.translationX(bottomOffsetX)
                ?.setInterpolator(AccelerateDecelerateInterpolator())?.start()
        } else {
            (bottomBar?.parent as? View)?.animate()?.translationY(bottomOffsetY)
                ?.setInterpolator(AccelerateDecelerateInterpolator())?.start()
        }

        if (show) {
            if (animate) rootView?.let { AnimUtils.setBackgroundColor(it, Color.BLACK, Color.TRANSPARENT) }
            // rootView is set in onCreate after setupNavigation and before any path that calls
            // this, so the non-null assertion holds once onCreate has run.
            val controller = WindowInsetsControllerCompat(window, rootView!!)
            controller.show(WindowInsetsCompat.Type.systemBars())
        } else {
            if (animate) rootView?.let { AnimUtils.setBackgroundColor(it, Color.TRANSPARENT, Color.BLACK) }

            val controller = WindowInsetsControllerCompat(window, rootView!!)
            controller.hide(WindowInsetsCompat.Type.systemBars())
            // With the bars hidden, a swipe from the edge shows them only for a short time and
            // does not reset isControlsVisible.
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
        }
    }

    /**
     * Replaces any previous controller with a new one sized to the current item count, so a list
     * that changed since the last run gives a correct wrap range.
     */
    private fun startSlideShow() {
        slideShow?.release()
        // Returns without starting anything if the view model has not yet produced a list.
        val items = viewModel.items.value ?: return
        val currentPosition = viewPager?.currentItem ?: return

        // Each tick from the controller is turned into an animated page change. onPageSelected
        // then tells the controller the new position.
        slideShow = object : SlideShowController(items.size) {
            override fun onSlide(position: Int) {
                viewPager?.setCurrentItem(position, true)
            }
        }
        // Hides the bars before starting the timer; while the slideshow runs, setVisible requests
        // from pages are ignored.
        setSystemUiVisible(false)
        // Keeps the display awake for the whole slideshow; stopSlideShow clears the flag again.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        slideShow?.start(currentPosition)
        // If the starting item has mediaType 3, setLocked(true) pauses the timer and starts
        // playback, provided the current fragment is a VideoFragment.
        if (currentAlbumItem()?.getType() == 3) setLocked(true)
    }

    /**
     * Called by setSystemUiVisible(true) too, so any path that reveals the bars ends the slideshow
     * and releases the screen-on flag.
     */
    private fun stopSlideShow() {
        slideShow?.stop()
        slideShow = null
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Chooses the bottom-bar wrappers to show for the current item. Items whose path contains
     * -recyclebin or -protected get the restricted set from updateProtectedMenu, and all others
     * get the normal set, which view-only mode trims further.
     */
    private fun updateMenuVisibility() {
        val currentItem = currentAlbumItem()
        val isValid = currentItem != null

        // This is a plain substring test on the full path, so any folder name that contains these
        // markers also counts.
        val isFromRecycleBin = currentItem?.getPath()?.let { File(it) }?.path?.contains("-recyclebin") ?: false
        val isFromProtected = currentItem?.getPath()?.let { File(it) }?.path?.contains("-protected") ?: false
        if (isFromRecycleBin || isFromProtected) {
            updateProtectedMenu(currentItem, isValid)
        } else {
            // With no current item this falls back to true, but isValid is then false, so the
            // favourite wrapper is still hidden.
            val inMtc = currentItem?.getPath()?.let { File(it) }?.parentFile?.absolutePath?.let { canBeFavourite(it) } ?: true
            // When this is false, the download wrapper appears only in view-only mode; when it is
            // true, it appears in every mode.
            val internal = currentItem?.getPath()?.let { File(it) }?.parentFile?.absolutePath?.let { canBeDownloaded(it) } ?: false
            findViewById<View>(R.id.wrapperFavourite).visibility =
                if (!isViewOnly && isValid && inMtc) View.VISIBLE else View.GONE
            // Example: in view-only mode with an item present, this gives VISIBLE whatever
            // canBeDownloaded returns. Outside view-only mode it follows canBeDownloaded.
            findViewById<View>(R.id.wrapperDownload).visibility =
                if ((isViewOnly && isValid) || (isValid && internal)) View.VISIBLE else View.GONE
            findViewById<View>(R.id.wrapperEdit).visibility =
                if (!isViewOnly && isValid) View.VISIBLE else View.GONE
            wrapperRecycleBin.visibility =
                if (!isViewOnly && isValid) View.VISIBLE else View.GONE
            findViewById<View>(R.id.wrapperRestoreFromTrash).visibility = View.GONE
            findViewById<View>(R.id.wrapperDeleteForever).visibility = View.GONE
            findViewById<View>(R.id.wrapperUnlock).visibility = View.GONE

            findViewById<View>(R.id.imgMore)?.visibility =
                if (isValid) View.VISIBLE else View.GONE
        }

        // This runs for both branches, so the heart icon always reflects the favourite flag (isVisible, as AlbumDataSource sets it).
        favouriteButton?.visibility = if (isValid) View.VISIBLE else View.GONE
        val isFavorite = currentItem?.isVisible == true
        if (isFavorite) {
            favouriteButton?.setImageResource(R.drawable.ic_favourite_fill)
        } else {
            favouriteButton?.setImageResource(R.drawable.ic_favourite_unfill)
        }
    }

    /**
     * Only called when the path holds one of the markers, so exactly one of the restore or unlock
     * wrappers is shown along with delete-forever. Favourite, edit, recycle-bin and the more
     * button are always hidden here.
     */
    private fun updateProtectedMenu(currentItem: AlbumItem?, isValid: Boolean) {
        // The caller reaches this only after a path matched, so currentItem is non-null here.
        val isFromRecycleBin = File(currentItem!!.getPath()).path.contains("-recyclebin")
        val isFromProtected = File(currentItem.getPath()).path.contains("-protected")
        findViewById<View>(R.id.wrapperFavourite).visibility = View.GONE
        findViewById<View>(R.id.wrapperDownload).visibility = if (isViewOnly) View.VISIBLE else View.GONE
        findViewById<View>(R.id.wrapperEdit).visibility = View.GONE
        wrapperRecycleBin.visibility = View.GONE
        findViewById<View>(R.id.wrapperRestoreFromTrash).visibility =
            if (isFromRecycleBin && isValid) View.VISIBLE else View.GONE
        findViewById<View>(R.id.wrapperDeleteForever).visibility =
            if ((isFromRecycleBin || isFromProtected) && isValid) View.VISIBLE else View.GONE
        // Because the caller guarantees at least one marker, this always evaluates to GONE.
        bottomBar?.visibility = if (!isFromRecycleBin && !isFromProtected) View.VISIBLE else View.GONE
        // INVISIBLE keeps the share icon's space in the header, so the title does not shift.
        imvShare.visibility = View.INVISIBLE
        findViewById<View>(R.id.wrapperUnlock).visibility = if (isFromProtected && isValid) View.VISIBLE else View.GONE
        findViewById<View>(R.id.imgMore)?.visibility = View.GONE
    }

    /**
     * Acts only on the single item on the current page. DELETE is routed to permanent deletion,
     * the four move or restore types go through applyFileOperation, and any other type does
     * nothing.
     */
    private fun performFileOperation(type: FileOperationType) {
        val item = currentAlbumItem() ?: return
        val paths = listOf(item.getPath())
        when (type) {
            FileOperationType.DELETE -> viewModel.deletePermanently(paths)
            FileOperationType.MOVE_TO_RECYCLE_BIN,
            FileOperationType.RESTORE_FROM_RECYCLE_BIN,
            FileOperationType.MOVE_FOR_PROTECTED,
            FileOperationType.RESTORE_FROM_PROTECTED ->
                viewModel.applyFileOperation(paths, type)
            else -> {}
        }
    }

    /**
     * Copies the current item into the shared download folder and shows a toast. It does not wait
     * for the copy to finish.
     */
    private fun downloadCurrent() {
        val item = currentAlbumItem() ?: return
        if (isViewOnly) {
            // In view-only mode the item is first resolved to a file by the view model, and that
            // file's path is what gets copied.
            viewModel.resolveFile(item) { file ->
                val paths = listOf(file.path)
                val destFolder = DOWNLOAD_FOLDER_PATH.absolutePath
                viewModel.copyFiles(paths, destFolder)
                AttributeResolver.showToast(this, R.string.downloading_in_folder)
            }
        } else {
            val paths = listOf(item.getPath())
            val destFolder = DOWNLOAD_FOLDER_PATH.absolutePath
            viewModel.copyFiles(paths, destFolder)
            AttributeResolver.showToast(this, R.string.downloading_in_folder)
        }
    }

    /**
     * In view-only mode the item is rebuilt from the resolved file's path; if fromFilePath returns
     * null, nothing is shared.
     */
    private fun shareCurrent() {
        val item = currentAlbumItem() ?: return
        if (isViewOnly) {
            viewModel.resolveFile(item) { file ->
                AlbumItem.fromFilePath(file.path)?.let { shareItem(it) }
            }
        } else {
            shareItem(item)
        }
    }

    /**
     * Gets a content Uri from the view model, then opens a system chooser with that stream and the
     * read grant. It shows the share error toast when no activity matches or starting one throws.
     */
    private fun shareItem(albumItem: AlbumItem) {
        viewModel.getUri(albumItem) { uri ->
            if (isFinishing) return@getUri
            // The MIME type is looked up from the Uri, so the receiving apps are filtered by the
            // real media type.
            val intent = ShareCompat.IntentBuilder(this).addStream(uri).setType(getMimeType(this, uri)).intent
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val title = getString(R.string.share_item, albumItem.getTypeLabel(this))
            try {
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(Intent.createChooser(intent, title))
                } else {
                    Toast.makeText(this, getString(R.string.share_error, albumItem.getTypeLabel(this)), Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this, getString(R.string.share_error, albumItem.getTypeLabel(this)), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Opens an ACTION_EDIT chooser for the current item. It passes both the Uri and the raw path
     * in the extras the receiving editor reads.
     */
    private fun editCurrent() {
        val item = currentAlbumItem() ?: return
        viewModel.getUri(item) { uri ->
            if (isFinishing) return@getUri
            Intent(Intent.ACTION_EDIT).apply {
                setDataAndType(uri, getMimeType(this@PGItemActivity, uri))
                // The raw file path is sent alongside the Uri, and hasSplash false is added too.
                putExtra(
                    "INTENT_RECEIVER_IMAGE_PATH",
                    item.getPath()
                )
                putExtra("hasSplash", false)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                // Items that isVideoPath rejects are limited to activities in this app's own
                // package; items that are videos may go to any installed editor.
                if (!isVideoPath(item.getPath()))
                    setPackage(packageName)

                try {
                    if (resolveActivity(packageManager) != null) {
                        startActivity(
                            Intent.createChooser(this, getString(R.string.edit_item, item.getTypeLabel(this@PGItemActivity)))
                        ).also {
                            // startActivity returns Unit here, so also just runs right after
                            // launch to drop the window animation.
                            overridePendingTransition(0, 0)
                        }
                    } else {
                        Toast.makeText(this@PGItemActivity, getString(R.string.edit_error, item.getTypeLabel(this@PGItemActivity)), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: SecurityException) {
                    Toast.makeText(this@PGItemActivity, "Error (SecurityException)", Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Runs RESTORE_FROM_PROTECTED on the current item only after the permission dialog calls back.
     */
    private fun restoreProtected() {
        FileDialogs.INSTANCE.showPermissionDialog(this, 1, true, false) {
            performFileOperation(FileOperationType.RESTORE_FROM_PROTECTED)
        }
    }

    /**
     * Gives Java callers the view model under the JVM method name photoViewModel.
     */
    @JvmName("photoViewModel") fun getViewModel() = viewModel

    /** The folder dialog's new folder: the items are copied or moved into the folder the user names. */
    fun startOperation(type: FileOperationType, items: List<String>) {
        // Only MOVE and COPY lead to a view model call; for any other type the chosen folder is
        // ignored.
        FileDialogs.INSTANCE.createAlbumDialog(requireActivity(), type, { target ->
            if (type == FileOperationType.MOVE) {
                viewModel.moveFiles(items.toMutableList(), target)
            }
            if (type == FileOperationType.COPY) {
                viewModel.copyFiles(items.toMutableList(), target)
            }
        }, null).show()
    }

    /**
     * Toggles the favourite state of the current item. It updates the view model, the icon and the
     * item's own isVisible flag together, so updateMenuVisibility shows the same state on the next
     * page change.
     */
    private fun setupFavouriteButton() {
        favouriteButton = findViewById(R.id.favorite_button)
        findViewById<View>(R.id.wrapperFavourite).setOnClickListener {
            val item = currentAlbumItem() ?: return@setOnClickListener

            // The local flag is flipped right after the view model call and does not wait for it,
            // so a second tap always takes the opposite branch.
            if (item.isVisible) {
                viewModel.removeFavourite(item)
                favouriteButton?.setImageResource(R.drawable.ic_favourite_unfill)
                item.setVisible(false)
            } else {
                viewModel.addFavourite(item)
                favouriteButton?.setImageResource(R.drawable.ic_favourite_fill)
                item.setVisible(true)
            }
        }
    }

    /**
     * Returns null when the pager or adapter is missing, or when the current index is past the end
     * of the list, for example while the list is empty.
     */
    private fun currentAlbumItem(): AlbumItem? = viewPager?.currentItem?.let { position ->
        itemAdapter?.items()?.getOrNull(position)
    }

    private fun moveToProtectedFolder() {
        // The last flag is true either when nothing has been protected yet in this screen or when
        // AttributeResolver.isLockActive returns false.
        FileDialogs.INSTANCE.showPermissionDialog(this, 1, false, !isProtected || !AttributeResolver.isLockActive(this)) {
            // isProtected is set only after confirmation, so a cancelled dialog leaves the next
            // call's flag unchanged.
            isProtected = true
            performFileOperation(FileOperationType.MOVE_FOR_PROTECTED)
        }
    }

    /**
     * Inflates a new popup each time, places it near the bottom end of the screen and wires each
     * entry. Every entry closes the popup before it starts its action.
     */
    private fun showMainMenu(anchorView: View) {
        val inflater = requireActivity().applicationContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.pg_item_main_menu, null)
        // Tapping any blank part of the content also dismisses the popup.
        menuPopup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            contentView.setOnClickListener {
                dismiss()
            }
        }
        // Outside-touchable plus focusable lets a tap outside or the back key close the popup.
        menuPopup!!.isOutsideTouchable = true
        menuPopup!!.isFocusable = true

        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)

        // The vertical offset is 12 percent of the display height. For example, 2000 px gives 2000
        // * 12 / 100 = 240 px above the bottom edge, in integer arithmetic.
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val screenHeight = size.y
        // use 12% of screen height
        val offsetY = (screenHeight * 12 / 100)

        menuPopup!!.showAtLocation(anchorView, Gravity.BOTTOM or Gravity.END, 0, offsetY)
        val llBackground = view.findViewById<MaterialCardView>(R.id.llBackground)
        llBackground.setCardBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.normalColor))
        val copyMenu = view.findViewById<LinearLayoutCompat>(R.id.llCopyMenu)
        val slideShowMenu = view.findViewById<LinearLayoutCompat>(R.id.llSlideShowMenu)
        val moveMenu = view.findViewById<LinearLayoutCompat>(R.id.llAddAlbumMenu)
        val setWallpaperMenu = view.findViewById<LinearLayoutCompat>(R.id.llSetWallpaperMenu)
        val infoMenu = view.findViewById<LinearLayoutCompat>(R.id.llPhotoInfoMenu)
        val lockMenu = view.findViewById<LinearLayoutCompat>(R.id.llLockMenu)
        val openWithMenu = view.findViewById<LinearLayoutCompat>(R.id.llOpenWithMenu)

        view.findViewById<MaterialTextView>(R.id.txvCopyMenu).setTextColor(ContextCompat.getColor(requireActivity(), R.color.inverseNormalColor))
        view.findViewById<MaterialTextView>(R.id.txvSlideShowMenu).setTextColor(ContextCompat.getColor(requireActivity(), R.color.inverseNormalColor))
        view.findViewById<MaterialTextView>(R.id.txvAddAlbumMenu).setTextColor(ContextCompat.getColor(requireActivity(), R.color.inverseNormalColor))
        view.findViewById<MaterialTextView>(R.id.txvSetWallpaperMenu).setTextColor(ContextCompat.getColor(requireActivity(), R.color.inverseNormalColor))
        view.findViewById<MaterialTextView>(R.id.txvPhotoInfoMenu).setTextColor(ContextCompat.getColor(requireActivity(), R.color.inverseNormalColor))
        view.findViewById<MaterialTextView>(R.id.txvLockMenu).setTextColor(ContextCompat.getColor(requireActivity(), R.color.inverseNormalColor))
        view.findViewById<MaterialTextView>(R.id.txvOpenWithMenu).setTextColor(ContextCompat.getColor(requireActivity(), R.color.inverseNormalColor))

        // Info and lock are shown for every item; the view-only block below can still hide lock.
        infoMenu.visibility = View.VISIBLE
        lockMenu.visibility = View.VISIBLE
        // Set-wallpaper is offered only for items of type 1, the same type that
        // showWallpaperDialog accepts.
        setWallpaperMenu.visibility =
            if (currentAlbumItem()?.getType() == 1) View.VISIBLE else View.GONE
        // Open-with is offered only for items of type 3.
        openWithMenu.visibility =
            if (currentAlbumItem()?.getType() == 3) View.VISIBLE else View.GONE

        // View-only mode leaves only info, plus open-with for type 3 items.
        if (isViewOnly) {
            copyMenu.visibility = View.GONE
            moveMenu.visibility = View.GONE
            slideShowMenu.visibility = View.GONE
            setWallpaperMenu.visibility = View.GONE
            lockMenu.visibility = View.GONE
        }

        // Copy and move both open FileOperationDialog for a one-item list. The chosen operation is
        // handed back through StartOperationCallback along with that list.
        copyMenu.setOnClickListener {
            menuPopup!!.dismiss()
            val items = currentAlbumItem()?.getPath()?.let { it1 -> listOf(it1) }
            val type = FileOperationType.COPY
            items?.let {
                FileOperationDialog.FACTORY.create(type, items.size).apply {
                    setCallback(StartOperationCallback(this@PGItemActivity, type, items))
                    show(supportFragmentManager)
                }
            }
        }

        moveMenu.setOnClickListener {
            menuPopup!!.dismiss()
            val items = currentAlbumItem()?.getPath()?.let { it1 -> listOf(it1) }
            val type = FileOperationType.MOVE
            items?.let {
                FileOperationDialog.FACTORY.create(type, items.size).apply {
                    setCallback(StartOperationCallback(this@PGItemActivity, type, items))
                    show(supportFragmentManager)
                }
            }
        }

        slideShowMenu.setOnClickListener {
            menuPopup!!.dismiss()

            startSlideShow()
        }

        setWallpaperMenu.setOnClickListener {
            menuPopup!!.dismiss()

            showWallpaperDialog()
        }

        infoMenu.setOnClickListener {
            menuPopup!!.dismiss()

            showInfoDialog()
        }

        lockMenu.setOnClickListener {
            menuPopup!!.dismiss()

            moveToProtectedFolder()
        }

        openWithMenu.setOnClickListener {
            menuPopup!!.dismiss()

            openWith()
        }
    }

    private fun onConfigureSlideShowMenu(savedInstanceState: Bundle?) {
        // A set adapter means this is a later list emission. Title and menu are refreshed after
        // 200 ms, and the current page is left where it is.
        if (viewPager?.adapter != null) {
            Handler(Looper.getMainLooper()).postDelayed({
                val item = currentAlbumItem()
                txvTitle.text = item?.getDisplayName()
                updateMenuVisibility()
            }, 200)
        } else {
            // When no saved state exists the start page is ITEM_POSITION, or 0 if that extra is
            // missing.
            var pos = 0
            if (savedInstanceState == null) {
                // On a fresh launch the start page comes from ITEM_POSITION, defaulting to 0. When a
                // shared-element transition runs and that item is not already flagged, it is marked
                // with setPinned(true), which ImageLoader reads to start the postponed transition,
                // and onTransitionEnd sets it back to false. The favourite flag is left alone.
                pos = intent.getIntExtra("ITEM_POSITION", 0)
                val startItem = itemAdapter?.items()?.getOrNull(pos)
                if (!isViewOnly && isCompactModeEnabled() && startItem != null && !startItem.isPinned) {
                    startItem.setPinned(true)
                    transitionMarkedItem = startItem
                }

                Log.e("pol_position", "ifffff: -> $pos ")
            } else {
                // After recreation, the page is found by matching the saved item's path, so it
                // survives inserts or removals. If no path matches, pos becomes -1.
                val albumItem = if (isTiramisuPlus()) {
                    savedInstanceState.getParcelable("ALBUM_ITEM", AlbumItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    savedInstanceState.getParcelable<Parcelable>("ALBUM_ITEM") as? AlbumItem
                }
                // If the adapter has no list yet, pos stays 0.
                itemAdapter?.items()?.let { list ->
                    pos = list.indexOfFirst { it.getPath() == albumItem?.getPath() }
                }

                Log.e("pol_position", "elseeeee: -> $pos ")
            }

            // This handler belongs to the registered callback. Clearing it on each selection means
            // that with fast swipes only the latest page's brightness and menu update runs.
            val handler = Handler(Looper.getMainLooper())
            viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val item = currentAlbumItem()
                    txvTitle.text = item?.getDisplayName()

                    // Update slide show position
                    slideShow?.onPageSelected(position)
                    // Passing null removes every pending post on this handler, including the
                    // previous selection's update.
                    handler.removeCallbacksAndMessages(null)
                    handler.post {
                        if (!isFinishing && !isDestroyed) {
                            applyBrightness()
                            updateMenuVisibility()
                        }
                    }
                }
            })

            // The adapter is attached only here, which is what the adapter null check above relies
            // on to run this setup once.
            viewPager?.adapter = itemAdapter
            val startPosition = pos
            // Posting waits until the pager has items laid out. startPosition is a val copy, so
            // the lambda sees the final value of pos.
            viewPager?.post {
                // restore the position, the pager starts at 0 after recreation
                viewPager?.setCurrentItem(startPosition, false)
                viewPager?.requestTransform()
                applyBrightness()
                // The swipe hint runs once; the preference is turned off right after it is shown.
                if (PrivatePreferenceHelper.INSTANCE.getBoolean2(this, "ITEM_IMMERSIVE_HINT_HORIZONTAL", true)) {
                    PGViewPager2Utils(viewPager!!).showSwipeHint()
                    PrivatePreferenceHelper.INSTANCE.putBoolean2(this, "ITEM_IMMERSIVE_HINT_HORIZONTAL", false)
                }
            }
            // The zoom-out transformer is used only in compact mode, the same mode that uses
            // shared-element transitions.
            if (isCompactModeEnabled()) {
                viewPager?.setPageTransformer(ZoomOutPageTransformer(true))
            }
        }
    }

    /**
     * Changes window brightness only when the max-brightness setting is on. If the setting is off,
     * the window attributes are left as they are.
     */
    private fun applyBrightness() {
        val item = currentAlbumItem()
        if (SettingsManager.getInstance(this).isMaxBrightness) {
            val attributes = window.attributes
            // Type 1 items get full brightness. Any other type gets -1, which hands control back
            // to the system brightness.
            if (item?.getType() == 1) {
                attributes.screenBrightness = 1.0f
            } else {
                attributes.screenBrightness = -1.0f
            }
            window.attributes = attributes
        }
    }

    private fun showWallpaperDialog() {
        val item = currentAlbumItem()

        // A null item or any type other than 1 returns at once, matching the menu's set-wallpaper
        // visibility rule.
        if (item?.getType() != 1) return
        viewModel.getUri(item) { uri ->
            if (isFinishing) return@getUri
            Intent(Intent.ACTION_ATTACH_DATA).apply {
                // The intent is pinned to PGSetWallpaperActivity by class before it is wrapped in
                // the chooser. The result callback is empty, so nothing is done with the result.
                setClass(this@PGItemActivity, PGSetWallpaperActivity::class.java)
                setDataAndType(uri, getMimeType(this@PGItemActivity, uri))
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                try {
                    launchForResult(
                        Intent.createChooser(this, getString(R.string.set_as))
                    ) { }
                } catch (e: SecurityException) {
                    Toast.makeText(this@PGItemActivity, "Error (SecurityException)", Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this@PGItemActivity, "No App found", Toast.LENGTH_SHORT).show()
                    e.printStackTrace()
                }
            }
        }
    }

    private fun showInfoDialog() {
        val item = currentAlbumItem() ?: return
        val dialog = InfoDialog.FACTORY.create(item, isViewOnly)
        dialog.show(supportFragmentManager)
    }

    /**
     * Opens the current item with ACTION_VIEW in another app, leaving this app's own activities
     * out of the chooser.
     */
    private fun openWith() {
        val item = currentAlbumItem() ?: return
        viewModel.getUri(item) { uri ->
            if (isFinishing) return@getUri
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, getMimeType(this@PGItemActivity, uri))
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                // keep this app's own activities out of the chooser
                val resInfoList = packageManager.queryIntentActivities(this, 0)
                // An activity is excluded when its class name contains this app's package name.
                val excludeComponentsList =
                    resInfoList.filter {
                        it.activityInfo.name.contains(packageName)
                    }.map {
                        ComponentName(it.activityInfo.packageName, it.activityInfo.name)
                    }

                // EXTRA_EXCLUDE_COMPONENTS is honoured from API 24. Below that the plain intent is
                // started, so no exclusion applies there.
                val chooserIntent =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Intent.createChooser(this, null)
                            .putExtra(Intent.EXTRA_EXCLUDE_COMPONENTS, excludeComponentsList.toTypedArray())
                    } else {
                        this
                    }

                startActivity(chooserIntent)
            }
        }
    }

    /**
     * Rebuilds the bottom bar inside navigationLayout and wires its buttons. It must run before
     * updateMenuVisibility or showDeleteDialog, because those use wrapperRecycleBin.
     */
    private fun setupNavigation() {
        val navigationLayout = findViewById<ViewGroup>(R.id.navigationLayout)
        // Clearing first keeps a second call from stacking two button bars.
        navigationLayout.removeAllViews()

        val newParams =
            LinearLayoutCompat.LayoutParams(navigationLayout.layoutParams).apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
                gravity = Gravity.BOTTOM or Gravity.END
            }

        // With attach set to true, the inflate call returns navigationLayout itself, so the
        // lookups below search the whole bar.
        val navigationWrapper =
            LayoutInflater.from(this).inflate(R.layout.pg_photo_view_button_bar, navigationLayout, true)

        // bottomBar's parent is what setSystemUiVisible and transitionListener slide; the bar
        // itself is only hidden by updateProtectedMenu.
        bottomBar = navigationWrapper.findViewById(R.id.bottom_bar)

        (bottomBar?.parent as? View)?.applyInsetPadding(true, false, true, true)
        // The pager is forced horizontal here, matching the horizontal swipe hint.
        viewPager?.orientation = ViewPager2.ORIENTATION_HORIZONTAL

        // More
        navigationWrapper.findViewById<View>(R.id.imgMore).setOnClickListener {
            showMainMenu(it)
        }

        wrapperRecycleBin = navigationWrapper.findViewById<View>(R.id.wrapperRecycleBin)
        wrapperRecycleBin.setOnSingleClickListener {
            // The recycle-bin button is disabled before the dialog opens, and the same view is
            // passed to showDeleteConfirmDialog.
            wrapperRecycleBin.isEnabled = false
            showDeleteDialog(false, false)
        }

        navigationLayout.findViewById<View>(R.id.wrapperEdit).setOnSingleClickListener {
            editCurrent()
        }

        // The flags passed to showDeleteDialog are permanently and restore: (true, false) here,
        // (false, true) for restore, and (false, false) for the recycle-bin button.
        navigationLayout.findViewById<View>(R.id.wrapperDeleteForever).setOnSingleClickListener {
            showDeleteDialog(true, false)
        }

        navigationLayout.findViewById<View>(R.id.wrapperRestoreFromTrash).setOnSingleClickListener {
            showDeleteDialog(false, true)
        }

        navigationLayout.findViewById<View>(R.id.wrapperUnlock).setOnSingleClickListener {
            restoreProtected()
        }
    }

    /**
     * The dialog returns a FileOperationType, which is then run on the current item through
     * performFileOperation.
     */
    private fun showDeleteDialog(permanently: Boolean, restore: Boolean) {
        FileDialogs.INSTANCE.showDeleteConfirmDialog(requireActivity(), 1, permanently, restore, wrapperRecycleBin) { movePath ->
            performFileOperation(movePath)
        }
    }

    /**
     * Returns the album path and the current item's path to the caller, so it can locate the item
     * being returned to. It finishes with a reverse transition in compact mode.
     */
    private fun setResultAndFinish() {
        // Set before finishing so that sharedElementCallback remaps the return transition to the
        // page now showing.
        isSharedElementReturn = true
        val intent = Intent()
        intent.action = "SHARED_ELEMENT_RETURN_TRANSITION"
        // In view-only mode albumFolder comes from the ALBUM extra, so this path can be null.
        intent.putExtra("ALBUM_PATH", albumFolder?.path)
        var currentPath: String? = null
        viewPager?.let {
            currentPath = itemAdapter?.items()?.getOrNull(it.currentItem)?.getPath()
        }
        intent.putExtra("EXTRA_CURRENT_ALBUM_PATH", currentPath)
        setResult(RESULT_OK, intent)
        // Compact mode is the only mode that set up the shared-element enter, so only it reverses
        // one.
        if (isCompactModeEnabled()) {
            ActivityCompat.finishAfterTransition(this)
        } else {
            finish()
        }
    }

    /**
     * Builds the views and bars, then loads items from one of two sources. The view model path
     * gets its list asynchronously through onItemsLoaded, while view-only mode submits the
     * intent's entries at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pg_item)
        // Content is drawn edge to edge; the header and bottom bar add inset padding themselves
        // through applyInsetPadding.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        isViewOnly =
            intent.getBooleanExtra("VIEW_ONLY", false)
        // searchQuery is read before anything touches viewModel, so the lazy factory receives it.
        searchQuery = if (isTiramisuPlus()) {
            intent.getParcelableExtra("searchQuery", StatePair::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getParcelableExtra<Parcelable>("searchQuery") as? StatePair
        }

        viewPager = findViewById(R.id.view_pager)

        txvTitle = findViewById(R.id.txvTitle)
        imvBack = findViewById(R.id.imvBack)
        imvShare = findViewById(R.id.imvShare)
        llHeaderView = findViewById(R.id.llHeaderView)

        llHeaderView.applyInsetPadding(true, true, true, false, WindowInsetsCompat.Type.systemBars())

        WindowStyler(this).apply(window)

        imvBack.setOnClickListener {
            onBackPressed()
        }

        imvShare.setOnSingleClickListener {
            shareCurrent()
        }

        setupNavigation()

        // The transition is postponed only on a fresh launch. After recreation there is no enter
        // transition to wait for, but the listener is still added so that the bars reappear.
        if (!isViewOnly && isCompactModeEnabled()) {
            if (savedInstanceState == null) {
                // Something must call startPostponedEnterTransition later, or the screen stays
                // blank; the pinned start item set in onConfigureSlideShowMenu is tied to that
                // start.
                postponeEnterTransition()
                setEnterSharedElementCallback(sharedElementCallback)
            }

            window.sharedElementEnterTransition.addListener(transitionListener)
        }

        rootView = findViewById(R.id.root_view)

        // init the favorite btn on top of the screen and the logic that
        // will run when it is clicked
        setupFavouriteButton()

        val txtError = findViewById<TextView>(R.id.txtError)

        // The adapter is created before either loading path runs, so both can submit items to it.
        itemAdapter = ItemPagerAdapter(this)

        if (!isViewOnly) {
            // The path is taken from saved state first, then the ALBUM_PATH extra, then the
            // default all-media path.
            albumPath =
                if (savedInstanceState != null && savedInstanceState.containsKey("ALBUM_PATH")) {
                    savedInstanceState.getString("ALBUM_PATH")
                } else {
                    intent.getStringExtra("ALBUM_PATH")
                } ?: "ALL_SINGLE_FOLDER_PATH/All Medias"

            albumFolder = FolderItem().withPath(albumPath!!)

            // The observer runs on every emission, and each one resubmits the full list to the
            // adapter.
            viewModel.items.observe(this) { items ->
                onItemsLoaded(txtError, savedInstanceState, items.toMutableList())
            }
        } else {
            val bundle = intent.extras
            val folder = bundle?.let {
                if (isTiramisuPlus()) {
                    it.getParcelable("ALBUM", FolderItem::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getParcelable<Parcelable>("ALBUM") as? FolderItem
                }
            }
            albumFolder = folder

            // Null entries and entries of type 5 are dropped before paging.
            itemAdapter?.submitItems(
                folder?.entries?.filter { it?.getType() != 5 }?.filterNotNull().orEmpty()
            )
            onConfigureSlideShowMenu(savedInstanceState)
        }
        // The download wrapper is wired here, not in setupNavigation, though it lives in the same
        // bar.
        findViewById<View>(R.id.wrapperDownload).setOnClickListener {
            downloadCurrent()
        }
    }

    /**
     * Releases the slideshow's resources; stopSlideShow is not called here.
     */
    override fun onDestroy() {
        super.onDestroy()
        slideShow?.release()
    }

    /**
     * Shows the empty message and returns when the list is null or empty, leaving any earlier
     * adapter content in place. Otherwise it submits the list and configures the pager.
     */
    private fun onItemsLoaded(
        txtError: TextView?,
        bundle: Bundle?,
        items: MutableList<AlbumItem>?,
    ) {
        if (items.isNullOrEmpty()) {
            txtError?.setText(R.string.no_media_lbl)
            txtError?.setOnClickListener(null)

            return
        }
        // Submitting before onConfigureSlideShowMenu lets the first call find the start item and
        // position in the adapter.
        itemAdapter?.submitItems(items)
        onConfigureSlideShowMenu(bundle)
    }

    /**
     * Has an effect only during a slideshow on a VideoFragment page. play pauses the timer and
     * starts playback with slideshow controls, and false moves to the next slide.
     */
    override fun setLocked(play: Boolean) {
        if (slideShow?.isRunning() == true) {
            val currentFragment =
                viewPager?.getCurrentFragment(supportFragmentManager)
            if (currentFragment is VideoFragment) {
                if (play) {
                    currentFragment.showSlideShowControls()
                    slideShow?.pause()
                    currentFragment.startPlayback()
                } else {
                    slideShow?.next()
                }
            }
        }
    }

    fun onExitRequested() {
        finish()
    }

    /**
     * While a slideshow runs, visibility requests from pages are ignored. Toggling is not
     * gated, and showing the bars always stops the slideshow.
     */
    override fun setVisible(visible: Boolean) {
        if (slideShow?.isRunning() != true) {
            setSystemUiVisible(visible)
        }
    }

    /**
     * Flips the current bar state. Because setSystemUiVisible(true) stops the slideshow, this can
     * end a running one.
     */
    override fun reset() {
        setSystemUiVisible(!isControlsVisible)
    }

    /**
     * No banner is shown in view-only mode.
     */
    override fun isBannerEnabled(): Boolean = !isViewOnly

    override fun onResume() {
        super.onResume()
        AdManager.setCurrentScreen(2)
        // The slideshow timer follows the activity lifecycle: it pauses in onPause and resumes
        // here.
        slideShow?.resume()
    }

    override fun onPause() {
        super.onPause()
        slideShow?.pause()
    }

    /** shows the hidden bars first, or closes the menu, before leaving the screen */
    @Suppress("OVERRIDE_DEPRECATION")
    override fun onBackPressed() {
        // View-only mode and non-compact mode leave at once. Only compact mode goes through the
        // reveal-bars, close-menu and animated-dismiss steps.
        if (isViewOnly) {
            finish()
        } else if (!isCompactModeEnabled()) {
            // In non-compact mode, the back press finishes even while the bars are hidden or the
            // menu is open.
            setResultAndFinish()
        } else if (!isControlsVisible) {
            setSystemUiVisible(true)
        } else if (menuPopup?.isShowing == true) {
            menuPopup?.dismiss()
        } else {
            // Viewer pages play their own exit animation before the result is set and the activity
            // finishes; other page types finish at once.
            val fragment = viewPager?.getCurrentFragment(supportFragmentManager)
            if (fragment is BaseViewerFragment) fragment.dismissWithAnimation { setResultAndFinish() }
            else setResultAndFinish()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // The wrapper exists only on some pages, so this does nothing when it is absent.
        if (findViewById<View?>(R.id.customControlWrapper) != null) {
            when (newConfig.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> {
                    // Landscape uses a smaller bottom margin than portrait: 55sdp here against
                    // 85sdp below. Other orientation values are left unchanged.
                    val customControlMargin = resources.getDimension(R.dimen._55sdp)
                    (findViewById<View>(R.id.customControlWrapper).layoutParams as MarginLayoutParams).setMargins(
                        0,
                        0,
                        0,
                        customControlMargin.toInt(),
                    )

                    // Reassigning the same params object makes the view lay itself out again with
                    // the new margin.
                    findViewById<View>(R.id.customControlWrapper).layoutParams =
                        findViewById<View>(R.id.customControlWrapper).layoutParams
                }
                Configuration.ORIENTATION_PORTRAIT -> {
                    val customControlMargin = resources.getDimension(R.dimen._85sdp)
                    (findViewById<View>(R.id.customControlWrapper).layoutParams as MarginLayoutParams).setMargins(
                        0,
                        0,
                        0,
                        customControlMargin.toInt(),
                    )

                    findViewById<View>(R.id.customControlWrapper).layoutParams =
                        findViewById<View>(R.id.customControlWrapper).layoutParams
                }
            }
        }
    }

    /**
     * Saves nothing beyond the superclass state when there is no current item.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val item = currentAlbumItem() ?: return

        // Only type 1 pages carry a SubsamplingScaleImageView. The page root is found by a tag
        // equal to the item path.
        if (item.getType() == 1) {
            val view = viewPager!!.findViewWithTag<View>(item.getPath())
            val subsamplingView =
                view?.findViewById<View>(R.id.subsampling) as? SubsamplingScaleImageView
            // The zoom state is stored only when the view has one; it is saved under
            // IMAGE_VIEW_SAVED_STATE.
            subsamplingView?.state?.let {
                outState.putSerializable("IMAGE_VIEW_SAVED_STATE", it)
            }
        }

        // Read back in onConfigureSlideShowMenu to find the page to reopen by path.
        outState.putParcelable("ALBUM_ITEM", item)
        // Records whether the bars were hidden when the state was saved.
        outState.putBoolean("WAS_SYSTEM_UI_HIDDEN", !isControlsVisible)
    }

    /**
     * During a return transition, maps the image on the current page as the single shared element.
     * This way the transition goes to the item now showing, not the one first opened.
     */
    private val sharedElementCallback = object : SharedElementCallback() {
        override fun onMapSharedElements(
            names: MutableList<String>,
            sharedElements: MutableMap<String, View>
        ) {
            if (isSharedElementReturn) {
                val currentFragment =
                    viewPager?.getCurrentFragment(
                        supportFragmentManager,
                    )
                val sharedElement: View? = currentFragment?.view?.findViewById(R.id.image)
                // With no image view on the current page, the mapping is emptied, so no shared
                // element animates back.
                if (sharedElement == null) {
                    names.clear()
                    sharedElements.clear()
                } else {
                    names.clear()
                    names.add(sharedElement.transitionName)
                    sharedElements.clear()
                    sharedElements[sharedElement.transitionName] = sharedElement
                }
            }
        }
    }

    /**
     * Keeps the header and bottom bar off screen while the enter transition runs, then brings them
     * back and unpins the start item.
     */
    private val transitionListener =
        object : TransitionListenerAdapter() {
            override fun onTransitionStart(transition: Transition) {
                // The bars are moved off screen without animation at the start, so only the shared
                // image is seen moving.
                llHeaderView.translationY = llHeaderView.height.toFloat() * -1
                val bottomParent = bottomBar?.parent as? View
                if (bottomParent != null) {
                    // The bottom bar always moves down here, even in layouts where
                    // setSystemUiVisible would slide it sideways.
                    bottomParent.translationY = (bottomBar?.parent as? View)?.height?.toFloat() ?: 0f
                }
                super.onTransitionStart(transition)
            }

            override fun onTransitionEnd(transition: Transition) {
                // Unpins only the item pinned by onConfigureSlideShowMenu, so any item that was
                // pinned before is left as it was.
                transitionMarkedItem?.setPinned(false)
                transitionMarkedItem = null
                // animate false shows the bars without the background fade.
                setSystemUiVisible(true, false)
                super.onTransitionEnd(transition)
            }
        }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
    }
}
