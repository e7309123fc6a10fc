/*
 * Shows the device's albums as a grid and, from the private-album tile, routes the user through a
 * lock or security screen before opening the private album. The arguments built by newInstance set
 * the picking mode, media filters, and a preloaded folder list that onViewCreated reads. Those
 * folders are shown at once or while a shared-element transition runs, and loadAlbums then swaps
 * in the live lists from two view models. The pending request code ties each launched screen to
 * its result handler and is saved across recreation, so the handler still knows which screen
 * returned.
 */
package app.albums.picker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.core.app.SharedElementCallback
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.transition.TransitionInflater
import app.album.FolderItem
import app.albums.AlbumAdapter
import app.callbacks.ItemsCallback
import app.callbacks.PairListener
import app.factory.AlbumViewModelFactory
import app.factory.FolderViewModelFactory
import app.folder.AlbumFolderViewModel
import app.folder.FolderViewModel
import app.gallery.AlbumType
import app.gallery.GridSpacingDecoration
import app.gallery.LockType
import app.gallery.StorageUtils
import app.ui.activityutils.AttributeResolver
import app.ui.activityutils.DimensionUtils
import app.ui.activityutils.isCompactModeEnabled
import com.talrevex.gallery.ads.InterstitialAdsUtils
import com.talrevex.gallery.mainui.LockActivity
import com.talrevex.gallery.mainui.PGAlbumActivity
import com.talrevex.gallery.mainui.SecurityActivity
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R

class AlbumsFragment : BaseFragment(), PairListener {

    /**
     * Set in onAttach only when the parent fragment implements ItemsCallback; otherwise it stays
     * null and clicks on the Other Albums tile do nothing.
     */
    private var listener: ItemsCallback? = null
    /**
     * Filled from the albums view model's otherAlbum map in loadAlbums and handed to the listener
     * when the Other Albums tile is clicked, so it is null until the first album list arrives.
     */
    private var sharedElements: Map<String, Int>? = null
    /**
     * Records which screen was last launched through activityResultLauncher, so handleLaunchResult
     * can tell the lock result from the security result.
     */
    private var pendingRequestCode: Int? = null

    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Both checks are independent ifs, but the code can equal at most one constant, so at most one
     * branch opens the album; the code is then cleared so a later result cannot reuse it.
     */
    private fun handleLaunchResult(result: ActivityResult) {
        if (pendingRequestCode == SECURITY_REQUEST_CODE) {
            if (result.resultCode == Activity.RESULT_OK) {
                // A missing result intent or extra counts as false, so the album opens with the
                // version-2 flag off.
                val hasLockVersion2 = result.data?.getBooleanExtra("ARG_HAS_LOCK_VERSION_2", false) == true
                openAlbumActivity(hasLockVersion2)
            }
        }
        if (pendingRequestCode == LOCK_REQUEST_CODE) {
            // This branch ignores the result code and opens the album only if the lock reports
            // itself active once the screen returns.
            if (AttributeResolver.isLockActive(requireContext())) {
                openAlbumActivity(false)
            }
        }
        pendingRequestCode = null
    }

    private var recyclerView: RecyclerView? = null
    private var adapter: AlbumAdapter? = null

    private var pickPhotos = false
    private var allowMultiple = false

    private var hasImage = true
    private var hasVideo = true
    private lateinit var progressBar: ProgressBar

    /**
     * Evaluated on first use and cached; requireArguments throws if the fragment was created
     * without arguments, so newInstance must be used.
     */
    private val isOtherAlbums by lazy { requireArguments().getString("ARG_PATH", "") == "OTHER_ALBUMS/Other Albums" }
    /**
     * The factory reads hasImage and hasVideo only when the model is first built, which happens in
     * loadAlbums after onViewCreated has copied both from the arguments.
     */
    private val albumsViewModel: AlbumFolderViewModel by viewModels {
        AlbumViewModelFactory(requireActivity().application, AlbumType.AllAlbum.INSTANCE, hasImage, hasVideo, true, false)
    }

    private val pickerViewModel: FolderViewModel by viewModels {
        FolderViewModelFactory(requireActivity().application, "", false, false, false)
    }

    private fun setupRecyclerView(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView)
        if (pickPhotos) {
            // The extra 100 dp bottom padding is added only in picking mode, so the last row can
            // scroll clear of the lower part of the screen.
            recyclerView?.setPadding(0, 0, 0, DimensionUtils.dpToPx(100f, requireContext()))
        }
        val defaultCount = AttributeResolver.getColumnCount(requireContext()) -1
        // One fewer column than the configured count, but never below one; for example, a count of
        // 4 gives 3 spans, and a count of 1 gives 0, which is raised to 1.
        val spanCount = defaultCount.coerceAtLeast(1)
        (recyclerView?.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        recyclerView?.addItemDecoration(
            GridSpacingDecoration(
                spanCount,
                30,
                true
            )
        )
        adapter = AlbumAdapter(
            enabled = pickPhotos,
            allowMultiple = allowMultiple,
            hideOtherHeader = true,
            otherAlbumClick = { mapPathAndView, album ->
                listener?.onItemsLoaded(mapPathAndView, album, sharedElements)
            },
            privateClickListener = {
                if (AttributeResolver.isLockActive(requireContext())) {
                    // The code stored here picks which branch of handleLaunchResult runs when the
                    // launched screen returns.
                    pendingRequestCode = SECURITY_REQUEST_CODE
                    showAdThenLock(
                        lockType = null, shouldReturn = true,
                        allowBiometric = true
                    )
                } else {
                    pendingRequestCode = LOCK_REQUEST_CODE
                    showAdThenSecurity(
                        it,
                        getString(R.string.transactionNameSecurity),
                        shouldReturn = false
                    )
                }
            },
            albumListener = {

            }
        )
        recyclerView?.adapter = adapter
        recyclerView?.apply {
            val layoutManager = GridLayoutManager(requireContext(), spanCount)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Reads the adapter's current list at layout time, so the spans follow each
                    // submitAlbums call without rebuilding the layout manager.
                    val item = this@AlbumsFragment.adapter?.currentList?.getOrNull(position)
                    // People and Places tiles take the whole row, for example 3 of 3 spans, while
                    // every other tile takes one cell.
                    return if (item?.path == "AI_FACE/People" || item?.path == "AI_FACE/Places") {
                        spanCount
                    } else 1
                }
            }
            this.layoutManager = layoutManager

        }
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are registered again for each new view.
        pickerViewModel.peoplePhotos.observe(viewLifecycleOwner) { peopleFolders ->
            adapter?.updatePeopleAlbums(peopleFolders)
        }

        pickerViewModel.placePhotos.observe(viewLifecycleOwner) { placeFolders ->
            adapter?.updatePlaceAlbums(placeFolders)
        }
    }

    /**
     * The private album path is fixed; only the action and the multiple-selection extra change
     * with picking mode.
     */
    private fun openAlbumActivity(hasLockVersion: Boolean) {
        val intent = Intent(requireContext(), PGAlbumActivity::class.java)
        intent.putExtra("ALBUM_PATH", "PRIVATE_MEDIA/Private")
        intent.putExtra("ARG_HAS_LOCK_VERSION_2", hasLockVersion)
        if (pickPhotos) {
            // The flag is read from the hosting activity's intent, not from this fragment's
            // allowMultiple field.
            val allowMultipleExtra = requireActivity().intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
            intent.action = "PICK_PHOTOS"
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultipleExtra)
        } else {
            intent.action = "VIEW_ALBUM"
        }
        val activity = requireActivity()
        if (!pickPhotos) {
            // Started through the activity with request code 6, so the result goes to the activity
            // rather than to this fragment's launcher and handleLaunchResult.
            activity.startActivityForResult(intent, 6)
        } else {
            // When picking, animate the toolbar into the album screen in compact mode
            val toolbar = activity.findViewById<View>(R.id.toolbar)
            val options = if (requireActivity().isCompactModeEnabled()) {
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity, toolbar, activity.getString(R.string.toolbar_transition_name)
                )
            } else {
                null
            }
            activity.startActivityForResult(intent, 6, options?.toBundle())
        }
    }

    /**
     * The launch is passed as a callback to InterstitialAdsUtils.showInterstitialAd, so the
     * security screen opens only when that utility invokes it.
     */
    private fun showAdThenSecurity(
        sharedElement: View,
        transitionName: String,
        shouldReturn : Boolean
    ) {
        val activity = requireActivity() as AppCompatActivity
        InterstitialAdsUtils.showInterstitialAd(activity, 4, {
            launchSecurityActivity(sharedElement, transitionName, shouldReturn)
        })
    }

    /**
     * A scene transition is used only when both the shared view and its transition name are
     * present; otherwise the same intent is launched without options.
     */
    private fun launchSecurityActivity(sharedElement: View?, transitionName: String?, shouldReturn : Boolean) {
        if (sharedElement != null && transitionName != null) {
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(), sharedElement, transitionName
            )
            val intent = Intent(requireContext(), SecurityActivity::class.java).apply {
                putExtra("ARG_SHOULD_RETURN", shouldReturn)
            }
            activityResultLauncher.launch(intent, options)
        } else {
            val intent = Intent(requireContext(), SecurityActivity::class.java).apply {
                putExtra("ARG_SHOULD_RETURN", shouldReturn)
            }
            activityResultLauncher.launch(intent)
        }
    }

    /**
     * As with the security path, the lock screen is launched only from the callback given to
     * InterstitialAdsUtils.
     */
    private fun showAdThenLock(
        lockType: LockType?,
        shouldReturn: Boolean,
        allowBiometric: Boolean
    ) {
        val activity = requireActivity() as AppCompatActivity
        InterstitialAdsUtils.showInterstitialAd(activity, 4, {
            launchLockActivity(shouldReturn, allowBiometric, lockType)
        })
    }

    private fun launchLockActivity(
        shouldReturn: Boolean,
        allowBiometric: Boolean,
        lockType: LockType?
    ) {
        // Results come back through activityResultLauncher, which is why pendingRequestCode must
        // already be set before this call.
        activityResultLauncher.launch(
            LockActivity.createIntent(
                requireContext(),
                shouldReturn,
                allowBiometric,
                lockType
            )
        )
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key is written only when a request is pending, so onCreate can use containsKey to
        // tell "none" apart from a stored code.
        pendingRequestCode?.let { outState.putInt(REQUEST_LAUNCH_ARG, it) }
    }

    private val REQUEST_LAUNCH_ARG = "ARG_REQUEST_LAUNCH"
    private val SECURITY_REQUEST_CODE = 10
    private val LOCK_REQUEST_CODE = 11

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        pickPhotos = arguments?.getBoolean("PICK_PHOTOS", false) ?: false
        allowMultiple = arguments?.getBoolean(Intent.EXTRA_ALLOW_MULTIPLE, false) ?: false
        hasImage = arguments?.getBoolean("hasImage", true) ?: true
        hasVideo = arguments?.getBoolean("hasVideo", true) ?: true
        progressBar = view.findViewById(R.id.cpiAlbum)
        setupRecyclerView(view)




        // From Android 13 on, the typed overload is used; on older versions, each element is cast
        // and non-FolderItem entries are dropped, and a missing array becomes empty.
        val items: Array<FolderItem> = if (StorageUtils.isTiramisuOrLater()) {
            requireArguments().getParcelableArray("ARG_ALBUM_ITEMS", FolderItem::class.java)
        } else {
            requireArguments().getParcelableArray("ARG_ALBUM_ITEMS")?.mapNotNull { it as? FolderItem }?.toTypedArray()
        } ?: emptyArray()

        // Transitions are set up only on a fresh start; after recreation the albums load directly.
        if (savedInstanceState == null) {
            if (requireActivity().isCompactModeEnabled()) {
                if (isOtherAlbums) {
                    sharedElementEnterTransition = TransitionInflater.from(requireContext())
                        .inflateTransition(R.transition.image_shared_element_transition)
                    // In the Other Albums screen, the incoming shared names are matched by
                    // position to the grid cells, and the live load is deferred until the
                    // transition ends or is rejected.
                    setEnterSharedElementCallback(object : SharedElementCallback() {
                        override fun onMapSharedElements(
                            names: MutableList<String>,
                            sharedElements: MutableMap<String, View>
                        ) {
                            super.onMapSharedElements(names, sharedElements)

                            for ((index, name) in names.withIndex()) {
                                // Mapping stops at the first position without a bound view holder
                                // or image, so names after it stay unmapped.
                                val holder = recyclerView?.findViewHolderForAdapterPosition(index) ?: return
                                val imageView = holder.itemView.findViewById<ImageView>(R.id.image) ?: return
                                sharedElements[name] = imageView
                            }
                        }

                        override fun onRejectSharedElements(rejectedSharedElements: MutableList<View>) {
                            super.onRejectSharedElements(rejectedSharedElements)
                            loadAlbums(items)
                        }


                        override fun onSharedElementEnd(
                            sharedElementNames: MutableList<String>,
                            sharedElements: MutableList<View>,
                            sharedElementSnapshots: MutableList<View>
                        ) {
                            super.onSharedElementEnd(
                                sharedElementNames,
                                sharedElements,
                                sharedElementSnapshots
                            )
                            loadAlbums(items)
                        }
                    })
                } else {
                    sharedElementEnterTransition = TransitionInflater.from(requireContext())
                        .inflateTransition(R.transition.image_shared_element_transition)
                    // In the main grid, the exit mapping points the shared names at the Other
                    // Albums tile's preview images, keyed by each entry's path.
                    setExitSharedElementCallback(object : SharedElementCallback() {
                        override fun onMapSharedElements(
                            names: MutableList<String>,
                            sharedElements: MutableMap<String, View>
                        ) {
                            super.onMapSharedElements(names, sharedElements)
                            // The elvis return only covers a null adapter or list; a list with no
                            // such tile reaches the holder lookup with index -1.
                            val index =
                                adapter?.currentList?.indexOfFirst { it?.path == "OTHER_ALBUMS/Other Albums" }
                                    ?: return
                            val holder = recyclerView?.findViewHolderForAdapterPosition(index)
                                ?: return
                            val folder = adapter?.currentList?.get(index)
                            // Map the first four preview images of the "Other Albums" tile
                            var sharedIndex = 0
                            // Up to four entries are mapped: with two entries, image1 and image2
                            // are keyed by their paths, and slots 2 and 3 are skipped because
                            // getOrNull returns null.
                            for (i in 0..3) {
                                val item = folder?.entries?.getOrNull(i)
                                val imageView = when (sharedIndex) {
                                    0 -> holder.itemView.findViewById<ImageView>(R.id.image1)
                                    1 -> holder.itemView.findViewById<ImageView>(R.id.image2)
                                    2 -> holder.itemView.findViewById<ImageView>(R.id.image3)
                                    3 -> holder.itemView.findViewById<ImageView>(R.id.image4)
                                    else -> null
                                }
                                if (item != null && imageView != null) {
                                    sharedElements[item.getPath()] = imageView
                                }
                                sharedIndex++
                            }
                        }


                    })

                }
                if (isOtherAlbums) {
                    // The transition is postponed until the preloaded folders are bound and about
                    // to draw, so the target views exist when the shared elements are mapped.
                    postponeEnterTransition()
                    // Keeping selectedAlbums in step with what was submitted lets a later faces
                    // update combine with the same list.
                    selectedAlbums.clear()
                    selectedAlbums.addAll(items.toList())
                    adapter?.submitAlbums(items.toList())
                    recyclerView?.doOnPreDraw {
                        startPostponedEnterTransition()
                    }
                } else {
                    loadAlbums(items)
                }
            } else {
                loadAlbums(items)
            }
        } else {
            loadAlbums(items)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checked on each attach, so a fragment hosted directly by an activity keeps a null
        // listener.
        if (parentFragment is ItemsCallback) {
            listener = parentFragment as ItemsCallback
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Restores the pending code so that a result arriving after recreation still reaches the
        // right branch.
        if (savedInstanceState != null && savedInstanceState.containsKey(REQUEST_LAUNCH_ARG))
            pendingRequestCode = savedInstanceState.getInt(REQUEST_LAUNCH_ARG)

        val activityLauncher = ActivityResultContracts.StartActivityForResult()
        // Registered in onCreate, before the fragment is started, as the Activity Result API
        // requires; each later launch reuses this launcher.
        activityResultLauncher = registerForActivityResult(activityLauncher) { activityResult ->
            handleLaunchResult(activityResult)
        }


    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState : Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pg_albums, container, false)
    }

    override fun onPairChanged(first: String?, sharedElementReturnPath: String) {

    }

    /**
     * Holds the album folders most recently submitted, without faces, so the faces observer can
     * append groups to them.
     */
    private val selectedAlbums = arrayListOf<FolderItem>()
    private fun loadAlbums(items: Array<FolderItem>) {
        // Faces are merged in only outside the Other Albums screen, and each update submits the
        // stored albums followed by the face groups.
        if (!isOtherAlbums) pickerViewModel.allFaces.observe(viewLifecycleOwner) { groups ->
            adapter?.submitAlbums(selectedAlbums + groups)
        }
        // loadAlbums registers new observers each time it runs, and each observer stays active for
        // as long as the view lifecycle lasts.
        albumsViewModel.albums.observe(viewLifecycleOwner) { otherAlbumWithOther ->
            progressBar.isVisible = false
            // In the Other Albums screen, a result without album items falls back to the preloaded
            // folders instead of clearing the grid.
            if (isOtherAlbums && otherAlbumWithOther.albumItems == null) {
                selectedAlbums.clear()
                selectedAlbums.addAll(items.toList())
                adapter?.submitAlbums(items.toList())
            } else {
                selectedAlbums.clear()
                selectedAlbums.addAll(otherAlbumWithOther.albumItems ?: emptyList())
                // Appends whatever faces are loaded at this moment; if albumItems is null, the
                // safe call passes null to submitAlbums.
                adapter?.submitAlbums(otherAlbumWithOther.albumItems?.plus(pickerViewModel.allFaces.value.orEmpty()))
                sharedElements = otherAlbumWithOther.otherAlbum
            }
            // Folders are cached only when the result carries a non-null list.
            otherAlbumWithOther.albumItems?.let(albumsViewModel::cacheFolders)
        }
    }

    companion object {
        /**
         * The bundle keys here must match the ones read in onViewCreated and by isOtherAlbums, or
         * the fragment falls back to its defaults.
         */
        fun newInstance(
            path: String,
            listOfPreLoad: Array<FolderItem>,
            pickPhotos: Boolean,
            allowMultiple: Boolean,
            hasImage: Boolean,
            hasVideo: Boolean
        ): AlbumsFragment {
            val fragment = AlbumsFragment()
            val bundle = Bundle()
            bundle.putString("ARG_PATH", path)
            bundle.putParcelableArray("ARG_ALBUM_ITEMS", listOfPreLoad)
            bundle.putBoolean("PICK_PHOTOS", pickPhotos)
            bundle.putBoolean(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
            bundle.putBoolean("hasImage", hasImage)
            bundle.putBoolean("hasVideo", hasVideo)
            fragment.arguments = bundle
            return fragment
        }
    }
}
