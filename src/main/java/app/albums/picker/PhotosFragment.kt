/*
 * Shows all media of the All Medias album in a three-column grid whose header rows span the full
 * width. The view model's item list is copied into one FolderItem, which is handed to the adapter
 * on each change. The busy state drives both the adapter's select mode and the visibility of
 * buttons in the hosting activity. The public action methods, called from that activity, get the
 * current selection from the view model through a callback and then share, delete, move or clear
 * it.
 */
package app.albums.picker

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import albums.AlbumAdapter
import app.album.AlbumItem
import app.album.FolderItem
import app.factory.SearchViewModelFactory
import app.folder.PhotoViewModel
import app.gallery.FileDialogs
import app.settings.StatePair
import app.ui2.AlbumListener
import com.talrevex.gallery.mainui.BaseActivity
import com.talrevex.gallery.moredata.morefileOperations.FileOperationType
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R

/**
 * The Photos tab: every photo and video under day and month sections. A long press starts
 * selecting; the main screen's buttons select all, share, delete or lock the selection.
 */
class PhotosFragment : BaseFragment() {

    /**
     * Read lazily from the arguments that newInstance writes; both default to false when absent.
     */
    private val pickPhotos by lazy { requireArguments().getBoolean("PICK_PHOTOS", false) }
    private val allowMultiple by lazy { requireArguments().getBoolean(Intent.EXTRA_ALLOW_MULTIPLE, false) }

    private val viewModel: PhotoViewModel by viewModels {
        // The view model is scoped to this fragment and loads the All Medias path. The image and
        // video flags default to true when the arguments lack them.
        SearchViewModelFactory(
            requireActivity().application, "ALL_SINGLE_FOLDER_PATH/All Medias", pickPhotos,
            requireArguments().getBoolean("hasImage", true), requireArguments().getBoolean("hasVideo", true),
            true, true, false, null
        )
    }

    private var adapter: AlbumAdapter? = null
    private val album = FolderItem().withPath("ALL_SINGLE_FOLDER_PATH/All Medias")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pg_photos, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recyclerView)
        val layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        // Header view types 5 and 8 take SPAN_COUNT columns and every other position takes one.
        // Before the adapter field is set, null is not in HEADER_TYPES, so each position gets one
        // column.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // headers take the whole row
            override fun getSpanSize(position: Int) =
                if (adapter?.getItemViewType(position) in HEADER_TYPES) SPAN_COUNT else 1
        }
        recyclerView.layoutManager = layoutManager
        // Routes the adapter's callbacks to the view model. Single-item events are forwarded only
        // when the payload is an AlbumItem.
        val listener = object : AlbumListener {
            override fun onAlbumsCleared() = viewModel.onClearSelector()
            override fun onAlbumsLoaded(albumItems: List<AlbumItem>) = viewModel.onClearSelectorItems(*albumItems.toTypedArray())
            override fun onAlbumsUpdated(albumItems: List<AlbumItem>) = viewModel.setFavouriteAll(pickPhotos, *albumItems.toTypedArray())
            override fun onEvent(item: Any) {
                if (item is AlbumItem) viewModel.saveToFavourite(pickPhotos, item)
            }
        }
        adapter = object : AlbumAdapter(listener, recyclerView, SPAN_COUNT, pickPhotos, allowMultiple) {
            override fun isSelectModeActive() = pickPhotos || viewModel.isInSelectMode()
            override fun getSearchQuery(): StatePair? = viewModel.getSortOption().value
        }
        recyclerView.adapter = adapter
        val empty = view.findViewById<TextView>(R.id.txtError)
        // Each emission shows the empty message only for an empty list, then clears and refills
        // the same album instance and resubmits it.
        viewModel.getAllItems().observe(viewLifecycleOwner) { items ->
            empty.isVisible = items.isEmpty()
            album.entries.clear()
            album.entries.addAll(items)
            adapter?.submitAlbum(album)
        }
        // In pick mode select mode is entered on every change and the activity's buttons stay
        // hidden; otherwise both follow the busy flag. A button the activity lacks is skipped.
        viewModel.isBusy().observe(viewLifecycleOwner) { selecting ->
            if (selecting || pickPhotos) adapter?.enterSelectMode() else adapter?.exitSelectMode()
            // the main screen's select-all, more, share and delete buttons act on this selection
            for (id in intArrayOf(R.id.btnCancel, R.id.imvMoreMenu, R.id.llShareView)) {
                requireActivity().findViewById<View>(id)?.isVisible = selecting && !pickPhotos
            }
        }
    }

    /** Back leaves select mode first. */
    override fun allowsBackNavigation(): Boolean {
        // Back is consumed only after both the adapter's and the view model's selection are
        // cleared; outside select mode the base class decides.
        if (!viewModel.isInSelectMode()) return super.allowsBackNavigation()
        adapter?.clearSelection()
        viewModel.onClearSelector()
        return true
    }

    fun selectAllItems() {
        val items = viewModel.getAllItems().value.orEmpty().filter { it.getType() in MEDIA_TYPES }
        viewModel.setFavouriteAll(pickPhotos, *items.toTypedArray())
    }

    fun shareSelectedFiles() {
        // The chooser starts only once the view model delivers the URIs. The read-grant flag lets
        // the chosen app open them.
        viewModel.getSelectedItemUris { uris ->
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
                .setType("*/*")
                .putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(intent, getString(R.string.share)))
        }
    }

    /** The delete button: to the recycle bin or deleted for good. */
    fun showViewModeMenu() {
        // The count is fetched first so the dialog can show it; the chosen operation then runs on
        // the selection.
        viewModel.getSelectedCount { count ->
            FileDialogs.INSTANCE.showDeleteConfirmDialog(requireActivity() as BaseActivity, count, false, false, null) { operation ->
                runOnSelection(operation)
            }
        }
    }

    /** More: move the selection to the private album. */
    fun showMoreMenu(anchor: View) {
        // The menu has a single entry, so any click moves the selection with MOVE_FOR_PROTECTED
        // and is marked handled.
        PopupMenu(requireContext(), anchor).apply {
            menu.add(R.string.lock)
            setOnMenuItemClickListener {
                runOnSelection(FileOperationType.MOVE_FOR_PROTECTED)
                true
            }
        }.show()
    }

    private fun runOnSelection(operation: FileOperationType) {
        // DELETE goes to deleteFiles and any other operation goes to moveFiles. The selection is
        // cleared in the same callback once either call has been made.
        viewModel.getSelectedItemPaths { paths ->
            if (operation == FileOperationType.DELETE) viewModel.deleteFiles(paths) else viewModel.moveFiles(paths, operation)
            viewModel.onClearSelector()
        }
    }

    companion object {
        private const val SPAN_COUNT = 3
        private val HEADER_TYPES = setOf(5, 8)
        private val MEDIA_TYPES = setOf(AlbumItem.PHOTO, AlbumItem.GIF, AlbumItem.VIDEO, AlbumItem.RAW)

        /**
         * Writes the keys that the lazy fields and the view model factory read; the key names must
         * match those reads.
         */
        fun newInstance(pickPhotos: Boolean, allowMultiple: Boolean, hasImage: Boolean, hasVideo: Boolean) =
            PhotosFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("PICK_PHOTOS", pickPhotos)
                    putBoolean(Intent.EXTRA_ALLOW_MULTIPLE, allowMultiple)
                    putBoolean("hasImage", hasImage)
                    putBoolean("hasVideo", hasVideo)
                }
            }
    }
}
