/*
 * Runs the gallery's main screen: a ViewPager2 whose tabs are labelled Photos, Albums and
 * Settings, with swiping turned off, plus a pick mode entered through the PICK_PHOTOS action that
 * returns the chosen URIs as ClipData. Before super.onCreate, start-up installs the splash screen
 * and checks a preference; it then either sends the user to PGPermissionActivity and finishes, or
 * runs a lock screen whose result decides whether the activity stays. Page changes are written
 * into ExpandViewModel's count LiveData, whose observer sets the header title, and its expand
 * state shows or hides the bottom bars. One back callback moves between tabs, cancels pick mode,
 * or exits through an exit sheet or a double press. Ads are configured from the stored AppConfig
 * only while the network is available.
 */
package com.talrevex.gallery.mainui

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.app.SharedElementCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.viewpager2.widget.ViewPager2
import adapters.MainPagerAdapter
import app.ads.AdBannerActivity
import app.callbacks.FragmentProvider
import app.callbacks.PairListener
import app.callbacks.ResultCallback
import app.callbacks.StateQuery
import com.talrevex.gallery.ads.AdManager
import com.talrevex.gallery.ads.AppConfig
import com.talrevex.gallery.ads.InterstitialAdsUtils
import com.talrevex.gallery.ads.showNativeAd
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import app.ads2.AppConfigLiveData
import app.ads2.AppPreferences
import app.ads2.LiveDataKt
import app.dialog.FileOperationFailDialog
import app.dialog.SelectItemDialog
import app.albums.picker.BaseFragment
import app.albums.picker.PhotosFragment
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R
import java.lang.ref.WeakReference
import androidx.core.splashscreen.SplashScreen
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.gallery.StorageUtils
import app.ui.activityutils.checkStoragePermission
import app.ui.activityutils.createLockIntent
import app.ui.activityutils.getCurrentFragment
import app.ui.activityutils.setOnSingleClickListener
import app.ui.activityutils.startMediaScan
import app.folder.ExpandState
import app.folder.ExpandViewModel
import app.folder.PGSelectViewModel
import app.folder.PurchaseViewModel
import com.talrevex.gallery.mainutil.mediadetection.PGNewMediaObserver

/**
 * MainActivity – hosts the bottom TabLayout (Photos / Albums / Settings)
 * backed by a ViewPager2, and also supports "pick mode" invoked with the
 * "PICK_PHOTOS" action and optional multiple-selection.
 */
class MainActivity : AdBannerActivity(), SelectItemDialog.SelectListener, StateQuery, FragmentProvider {
    // View elements
    private var viewPager: ViewPager2? = null
    /**
     * Both views are assigned in onCreate; later members use the !! operator on tabLayout, so they
     * rely on onCreate having reached the view setup.
     */
    private var tabLayout: TabLayout? = null

    // Pick-mode params
    private var isPickMode: Boolean = false
    /**
     * Read from Intent.EXTRA_ALLOW_MULTIPLE; it is only consulted together with isPickMode when
     * showing the selectFragment bar.
     */
    private var allowMultiple: Boolean = false
    /**
     * Both media flags default to true when the intent omits them, and both are passed unchanged
     * to MainPagerAdapter.
     */
    private var hasImage: Boolean = true
    private var hasVideo: Boolean = true

    // Splash & lock state
    private var splashResult: SplashScreen? = null
    /**
     * Starts from the "hasSplash" extra and is set to false once the lock step passes or is
     * skipped.
     */
    private var hasSplash: Boolean = true
    /**
     * Saved as HAS_LOCKED_OPEN in onSaveInstanceState, so a recreated activity does not launch the
     * lock screen a second time.
     */
    private var lockedOpen: Boolean = false

    // Bottom sheet for exit confirmation
    private var bottomSheet: BottomSheetDialog? = null

    // Exit handling
    private var exitPending: Boolean = false
    /**
     * The count LiveData of this model holds the selected page index and drives the header title;
     * its expand state drives the bottom bars.
     */
    private val photoViewModel: ExpandViewModel by viewModels()
    private val albumViewModel: PGSelectViewModel by viewModels()
    private val shareViewModel: PurchaseViewModel by viewModels()
    /**
     * Used when the expand state becomes EXPAND_ABLE. In pick mode only the selectFragment bar
     * changes, shown only when multiple selection is allowed. Otherwise the tab bar becomes
     * INVISIBLE rather than GONE, so it keeps its layout space.
     */
    private fun updateBottomVisibility() {
        if (isPickMode) {
            findViewById<View>(R.id.selectFragment)?.isVisible = allowMultiple
        } else {
            tabLayout?.isInvisible = true
        }
    }

    /**
     * Shows a bottom sheet for exit confirmation with native ad.
     *
     * @param n1 The native ad configuration
     */
    private fun showExitSheet(n1: AppConfig.Native) {
        // The sheet is built when the ad config arrives but is not shown here; the back callback
        // shows it later only if this field is non-null.
        val view = layoutInflater.inflate(R.layout.layout_bottom_sheet, null)
        bottomSheet = BottomSheetDialog(this).apply {
            setContentView(view)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // The exit button dismisses the sheet first and then ends every activity in this task's
        // affinity, not just this one.
        bottomSheet?.findViewById<View>(R.id.btn_app_exit)?.setOnSingleClickListener {
            bottomSheet?.dismiss()
            finishAffinity()
        }
        // The native ad is loaded into the sheet's container now, so it is ready before the sheet
        // is ever displayed.
        bottomSheet?.findViewById<FrameLayout>(R.id.fl_native_ads)?.let {
            showNativeAd(this, it, n1, 1)
        }
    }
    /**
     * Takes the saved state so the lock is skipped on recreation. With no saved state, or with
     * HAS_LOCKED_OPEN false, and a non-null lock intent, the lock activity is launched and the
     * flags change only on RESULT_OK; any other result finishes this activity. When there is no
     * lock intent, both flags are set at once.
     */
    private fun checkLockedOpen(bundle: Bundle?) {
        val z = bundle?.getBoolean("HAS_LOCKED_OPEN", false) ?: false
        if (createLockIntent() != null && !z) {
            launchForResult(createLockIntent()!!, object : ResultCallback {
                override fun onResult(result: ActivityResult) {
                    if (result.resultCode == RESULT_OK) {
                        hasSplash = false
                        lockedOpen = true
                    } else {
                        finish()
                    }
                }
            })
        } else {
            hasSplash = false
            lockedOpen = true
        }
    }
    /**
     * Called before super.onCreate; the splash screen is installed only when the "hasSplash" extra
     * is true or missing.
     */
    private fun initSplashAndPermissions(bundle: Bundle?) {
        hasSplash = intent.getBooleanExtra("hasSplash", true)
        splashResult = if (hasSplash) installSplashScreen() else null
        requestPermissionsIfNeeded(true, this, bundle)
    }

    /**
     * When first is false nothing happens. Otherwise the activity_executed preference decides the
     * route: true goes on to the lock check, false opens PGPermissionActivity with no animation
     * and finishes this activity, which onCreate detects through isFinishing.
     */
    private fun requestPermissionsIfNeeded(
        first: Boolean,
        activity: MainActivity,
        bundle: Bundle?
    ) {
        if (!first) return
        if (activity.isFirstLaunch) {
            checkLockedOpen(bundle)
        } else {
            activity.startActivity(
                Intent(
                    activity,
                    PGPermissionActivity::class.java
                )
            )
            activity.overridePendingTransition(0, 0)
            activity.finish()
        }
    }
    /**
     * Read lazily once per activity instance, so a change to the preference made later is not seen
     * until the activity is recreated.
     */
    private val activityExecuted: Boolean by lazy {
        getSharedPreferences("ActivityPREF", Context.MODE_PRIVATE)
            .getBoolean("activity_executed", false)
    }
    private val isFirstLaunch: Boolean get() = activityExecuted

    /**
     * Returns false while the activity_executed preference is unset; otherwise it defers to the
     * base class.
     */
    override fun requiresPermission(): Boolean? {
        return if (!isFirstLaunch) false else super.requiresPermission()
    }

    /**
     * Receives the selected URIs asynchronously from the view model. It returns them in an intent
     * whose action is the package name plus ".RESULT_ACTION", grants the caller read access to the
     * clip URIs, and finishes with the shared-element exit transition.
     */
    override fun onSelectionMade() {
        albumViewModel.getSelectedItemUri { selectedItems ->
            val intent = Intent(packageName + ".RESULT_ACTION").apply {
                clipData = buildClipData(selectedItems)
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            setResult(RESULT_OK, intent)
            finishAfterTransition()
        }
    }

    /**
     * The list must not be empty, because first() throws on an empty list. For three URIs, the
     * first goes into the constructor and the loop adds indexes 1 and 2, giving three items under
     * both image and video MIME types.
     */
    private fun buildClipData(list: ArrayList<Uri>): ClipData {
        val clipData = ClipData(
            "Attachment",
            arrayOf(
                "image/*",
                "video/*",
            ),
            ClipData.Item(list.first()),
        )
        for (i in 1 until list.size) {
            clipData.addItem(ClipData.Item(list[i]))
        }
        return clipData
    }

    /**
     * Reports the hasImage flag taken from the launch intent.
     */
    override fun isEmpty(): Boolean = hasImage

    /**
     * Reports the hasVideo flag taken from the launch intent.
     */
    override fun isReady(): Boolean = hasVideo

    companion object {
        /**
         * Uses the platform extra key, so callers that set the standard EXTRA_ALLOW_MULTIPLE are
         * read by the same key.
         */
        const val ARG_ALLOW_MULTIPLE = Intent.EXTRA_ALLOW_MULTIPLE
        const val ARG_HAS_IMAGE = "hasImage"
        const val ARG_HAS_VIDEO = "hasVideo"
        const val ARG_HAS_SPLASH = "hasSplash"
        /**
         * Matched in onActivityResult; no other request code is handled there.
         */
        private const val REQUEST_CODE_CLOUD_CONTENT = 6
    }

    /**
     * Handles results from [REQUEST_CODE_CLOUD_CONTENT].
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result other than RESULT_CANCELED for this request is forwarded to this activity's
        // caller as RESULT_OK with the same data, and the activity closes.
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_CLOUD_CONTENT -> if (resultCode != RESULT_CANCELED) {
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

    // ───────────────────── Activity life-cycle ────────────────────

    @SuppressLint("LocalSuppress")
    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate, and it may finish the activity and start
        // PGPermissionActivity; the screen is then not built.
        initSplashAndPermissions(savedInstanceState)
        super.onCreate(savedInstanceState)
        // Stops here when the permission route finished the activity, so no layout or observers
        // are set up.
        if (isFinishing) return
        setContentView(R.layout.activity_pg_main)
        // Set up ads from the stored AppConfig when the network is available
        if (StorageUtils.isNetworkAvailable(this)) {
            // Ads are wired only when both the network check passes and the preferences instance
            // is available; otherwise no exit sheet exists and back presses use the double-press
            // exit.
            AppPreferences.INSTANCE.preferencesOrNull?.let { prefs ->
                LiveDataKt.observeUntil(AppConfigLiveData(prefs), this) { config ->
                    if (config != null) {
                        config.banners?.let { banners ->
                            // Banner ads
                            loadBannerAd(findViewById<LinearLayout>(R.id.llAdContainer), banners, 1)
                        }
                        config.interstitials?.let {
                            InterstitialAdsUtils.updateConfig(WeakReference(this), it)
                        }
                        // Native ads - prepare the exit sheet with a native ad
                        config.natives?.let { showExitSheet(it) }

                        // The observer returns true only after handling a non-null config, and
                        // false while the config is still null.
                        true
                    } else false
                }
            }
        }
        findViewById<View>(R.id.selectFragment)?.isGone = true
        // Pick mode needs the exact action string; any other action, or none, starts the normal
        // gallery.
        isPickMode = intent.action != null && intent.action == "PICK_PHOTOS"
        allowMultiple = intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        hasImage = intent.getBooleanExtra(ARG_HAS_IMAGE, true)
        hasVideo = intent.getBooleanExtra(ARG_HAS_VIDEO, true)
        // Launches that come from the loading flow skip the media scan and permission check here.
        if (!intent.getBooleanExtra("isStartFromLoading", false)) {
            startMediaScan()
            checkStoragePermission(true)
        }
        setExitSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
                super.onMapSharedElements(names, sharedElements)
            }
        })
        setEnterSharedElementCallback(object : SharedElementCallback() {
            override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
                super.onMapSharedElements(names, sharedElements)
            }
        })
        val btnCancel: MaterialButton = findViewById(R.id.btnCancel)
        val imgMoreMenu: AppCompatImageView = findViewById(R.id.imvMoreMenu)

        val toolbar: RelativeLayout = findViewById(R.id.rlBottomView)
        val main: FrameLayout = findViewById(R.id.flCenter)
        val tvTitle: MaterialTextView = findViewById(R.id.txvHeaderTitle)
        val bubble = findViewById<ExtendedFloatingActionButton>(R.id.notificationBubble)

        // A null list shows "0" and hides the bubble; a non-empty list shows its size and makes
        // the bubble tappable to open the fail dialog.
        albumViewModel.roomItems.observe(this, { list ->
            bubble.text = "${list?.size ?: 0}"
            bubble.isVisible = (list?.isNotEmpty() == true)
        })
        bubble.setOnClickListener {
            showFailDialog()
        }
        // Initialize ViewPager2 and its tabs
        viewPager = findViewById(R.id.mainFragmentContainer)
        tabLayout = findViewById(R.id.tabLayout)
        viewPager?.adapter = MainPagerAdapter(
            this,
            isPickMode,
            allowMultiple,
            hasImage,
            hasVideo,
        )
        // Swiping is disabled, so pages change only through tab selection or code.
        viewPager?.isUserInputEnabled = false
        viewPager?.offscreenPageLimit = 1
        // Attaching creates one tab per adapter page; the loop below then replaces each tab's
        // view, so the mediator callback does nothing.
        TabLayoutMediator(tabLayout!!, viewPager!!) { tab, position -> onTabSelected(tab, position) }.attach()
        // Custom views are set for every tab, but icon and text are filled only for indexes 0 to
        // 2.
        for (i in 0 until tabLayout!!.tabCount) {
            // inflate custom view
            val mainTabCustomView: LinearLayoutCompat =
                layoutInflater.inflate(R.layout.pg_item_custom_tab_main, null) as LinearLayoutCompat
            val ivIcon = mainTabCustomView.findViewById<AppCompatImageView>(R.id.tabIcon)
            val txtTitle = mainTabCustomView.findViewById<MaterialTextView>(R.id.tabText)

            // set title & icon
            if (i == 0) {
                ivIcon.setImageResource(R.drawable.ic_photos_tab)
                txtTitle.text = getString(R.string.main_tab_photos)
            } else if (i == 1) {
                ivIcon.setImageResource(R.drawable.ic_album_tab)
                txtTitle.text = getString(R.string.main_tab_albums)
            } else if (i == 2) {
                ivIcon.setImageResource(R.drawable.ic_setting_tab)
                txtTitle.text = getString(R.string.settings)
            }

            val typedValue = TypedValue()
            // Reads the theme's colorPrimary and falls back to white; the array is recycled
            // straight after reading, as TypedArray requires.
            val typedArray = obtainStyledAttributes(typedValue.data, intArrayOf(android.R.attr.colorPrimary))
            val primaryColor = typedArray.getColor(0, Color.WHITE)
            typedArray.recycle()

            // States are matched in order, so a selected tab uses the primary colour and any other
            // tab uses sub_text_color.
            ivIcon.imageTintList = ColorStateList(
                arrayOf(
                    intArrayOf(android.R.attr.state_selected),
                    intArrayOf(-android.R.attr.state_selected),
                ),
                intArrayOf(primaryColor, ContextCompat.getColor(this, R.color.sub_text_color))
            )

            txtTitle.setTextColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_selected),
                        intArrayOf(-android.R.attr.state_selected),
                    ),
                    intArrayOf(primaryColor, ContextCompat.getColor(this, R.color.sub_text_color))
                )
            )
            tabLayout!!.getTabAt(i)?.customView = mainTabCustomView

        }

        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            // Each page change updates currentTab and pushes the index into the count LiveData,
            // which the title observer below reacts to.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentTab = position
                photoViewModel.getCount().value = position
            }
        })
        // The Albums tab is selected on start; a restored state can replace this choice
        // afterwards.
        tabLayout?.getTabAt(1)?.select()

        // Maps page index to header title; index 2 also hides llShareView, and indexes outside 0
        // to 2 change nothing.
        photoViewModel.getCount().observe(this, {
            when (it) {
                0 -> {
                    tvTitle.text = getString(R.string.main_tab_photos)
                }

                1 -> {
                    tvTitle.text = getString(R.string.main_tab_albums)
                }

                2 -> {
                    tvTitle.text = getString(R.string.settings)
                    findViewById<LinearLayoutCompat>(R.id.llShareView).isGone = true

                }
            }
        })
        // EXPAND_ABLE hides or adjusts the bottom bars, COLLAPSE_ABLE restores them; other states
        // are ignored.
        photoViewModel.getExpandState().observe(this) {
            if (it == ExpandState.EXPAND_ABLE) {
                updateBottomVisibility()
            }
            if (it == ExpandState.COLLAPSE_ABLE) {
                updateFragmentVisibility()
            }
        }
        // The callback is always enabled, so it handles every back press and the default finish
        // never runs. A fragment that allows back navigation gets no action from this callback.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val currentItem = viewPager?.currentItem
                val currentFragment = viewPager?.getCurrentFragment(supportFragmentManager)

                // On Albums with a fragment that blocks back navigation: pick mode cancels and
                // removes the task. Otherwise the prepared exit sheet is shown when online, and
                // the double-press exit is used when offline or when no sheet was built.
                if (currentItem != null && currentItem == 1
                    && currentFragment is BaseFragment
                ) {
                    if (!currentFragment.allowsBackNavigation()) {
                        if (isPickMode) {
                            setResult(RESULT_CANCELED)
                            finishAndRemoveTask()
                        } else {
                            if (StorageUtils.isNetworkAvailable(this@MainActivity)) {
                                // show the exit sheet once it has been prepared
                                if (bottomSheet != null) {
                                    if (!bottomSheet!!.isShowing) bottomSheet!!.show()
                                } else {
                                    handleBackPress()
                                }
                            } else {
                                handleBackPress()
                            }
                        }
                    }
                } else if (viewPager?.currentItem == 2) {
                    // if on settings, go back to albums
                    tabLayout!!.getTabAt(1)?.select()
                } else if (viewPager?.currentItem == 0
                    && currentFragment is BaseFragment
                ) {
                    // if on photos, go back to albums
                    if (!currentFragment.allowsBackNavigation()) {
                        if (isPickMode) {
                            setResult(RESULT_CANCELED)
                            finishAndRemoveTask()
                        } else {
                            tabLayout!!.getTabAt(1)?.select()
                        }
                    }
                }
            }
        })
        // Resets the purchase model on each creation; it is disconnected in onDestroy.
        shareViewModel.resetAll()
        btnCancel.setOnClickListener { onAlbumMenuClick() }
        imgMoreMenu.setOnClickListener { onMoreMenuClick(it) }
        // Share and delete-bar taps act only when the current page is a PhotosFragment, and are
        // ignored on other pages.
        findViewById<View>(R.id.llShareMenu).setOnSingleClickListener {
            val fragment = viewPager?.getCurrentFragment(supportFragmentManager)
            if (fragment is PhotosFragment) {
                fragment.shareSelectedFiles()
            }
        }
        findViewById<View>(R.id.llDeleteMenu).setOnSingleClickListener {
            val fragment = viewPager?.getCurrentFragment(supportFragmentManager)
            if (fragment is PhotosFragment) {
                fragment.showViewModeMenu()
            }
        }

        // Pick mode hides the header buttons and the bottom bar, and adds top padding of the
        // _55sdp dimension to the content frame.
        if (isPickMode) {
            btnCancel.isGone = true
            imgMoreMenu.isGone = true
            toolbar.isGone = true
            main.setPadding(0, resources.getDimension(R.dimen._55sdp).toInt(), 0, 0)
        }
    }

    /**
     * Used for COLLAPSE_ABLE. The select bar is shown only for a multi-select pick, and the tab
     * bar comes back only outside pick mode.
     */
    private fun updateFragmentVisibility() {
        findViewById<View>(R.id.selectFragment)?.isVisible = isPickMode && allowMultiple
        if (!isPickMode) tabLayout?.isVisible = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with resetAll in onCreate, once per activity instance.
        shareViewModel.disconnect()
    }


    override fun onStart() {
        super.onStart()
        // Live sync of MediaStore changes while the main screen is started; the observer leaves
        // the lifecycle on stop.
        PGNewMediaObserver(applicationContext).observeLifecycle(this)
    }

    override fun onRestart() {
        super.onRestart()
        // Rescans media each time the activity returns from being stopped, to pick up files
        // changed while it was hidden.
        startMediaScan()
    }

    /**
     * Updated on every page selection; nothing in this class reads it.
     */
    var currentTab: Int = 0
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // Runs after onCreate and onStart, so the saved tab replaces the default Albums selection;
        // the count LiveData is also set so the title matches. The default is 0 when the key is
        // missing.
        val pos = savedInstanceState.getInt("selected_tab_position", 0)
        tabLayout!!.getTabAt(pos)?.select()
        photoViewModel.getCount().value = pos
    }

    override fun onResume() {
        super.onResume()
        // Sets the ad action counter to zero every time the screen resumes.
        AdManager.setActionCount(0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("HAS_LOCKED_OPEN", lockedOpen)

        // Saved here and read back in onRestoreInstanceState under the same key.
        outState.putInt("selected_tab_position", tabLayout!!.selectedTabPosition)
    }

    private fun resetExitFlag() { exitPending = false }

    /**
     * Handles back-press logic: second press exits the app.
     */
    private fun handleBackPress() {
        // The first press arms the flag and shows the exit Snackbar; a second press within 2000 ms
        // finishes the activity. For example, presses 1.5 s apart exit, while presses 2.5 s apart
        // only show the message again.
        if (exitPending) {
            finish()
            return
        }
        exitPending = true
        Snackbar.make(findViewById(R.id.root_view), getString(R.string.exit_msg), Snackbar.LENGTH_SHORT).show()
        // The reset runs on the main looper, so it touches exitPending on the same thread as the
        // back callback.
        Handler(Looper.getMainLooper()).postDelayed({ resetExitFlag() }, 2000)
    }

    // Tabs get their custom views afterwards, so nothing is configured here
    private fun onTabSelected(
        tab: TabLayout.Tab,
        position: Int
    ) {
    }

    private fun showFailDialog() {
        // The tag lets the fragment manager identify this dialog instance.
        FileOperationFailDialog().show(supportFragmentManager, "FailFileOperationDialog")
    }

    /**
     * Despite its name, this calls selectAllItems on the current PhotosFragment and does nothing
     * on other pages.
     */
    private fun onAlbumMenuClick() {
        val fragment = viewPager?.getCurrentFragment(supportFragmentManager)
        if (fragment is PhotosFragment) {
            fragment.selectAllItems()
        }
    }

    /**
     * The tapped view is passed so the fragment can anchor its menu to it.
     */
    private fun onMoreMenuClick(anchor: View) {
        val fragment = viewPager?.getCurrentFragment(supportFragmentManager)
        if (fragment is PhotosFragment) {
            fragment.showMoreMenu(anchor)
        }
    }

    override fun onActivityReenter(resultCode: Int, data: Intent?) {
        super.onActivityReenter(resultCode, data)
        // Acts only on the shared-element return action when both album keys are present. A null
        // current path becomes an empty string before it is forwarded, while albumPath is passed
        // as stored and may be null.
        if (data?.action != null && data.action == "SHARED_ELEMENT_RETURN_TRANSITION") {
            val extras = data.extras
            if (extras != null && extras.containsKey("ALBUM_PATH")
                && extras.containsKey("EXTRA_CURRENT_ALBUM_PATH")
            ) {
                val albumPath = extras.getString("ALBUM_PATH")
                var currentAlbumPath = extras.getString("EXTRA_CURRENT_ALBUM_PATH")
                if (currentAlbumPath == null) {
                    currentAlbumPath = ""
                }

                // notify current fragment if it implements PairListener
                viewPager?.let { vp ->
                    val f = vp.getCurrentFragment(supportFragmentManager)
                    // Only the visible page is notified, and only if it implements PairListener.
                    if (f is PairListener) {
                        f.onPairChanged(albumPath, currentAlbumPath)
                    }
                }
            }
        }
    }

    /**
     * Returns the visible page's fragment, or null before the ViewPager is set up.
     */
    override fun getFragment(): Fragment? {
        return viewPager?.getCurrentFragment(supportFragmentManager)
    }
}
