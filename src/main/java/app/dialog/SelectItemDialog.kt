/*
 * Shows the current selection of album items in a grid bottom dialog whose title reports how many
 * are selected. Tapping an item calls the select view model's onItemSelect with true, and the
 * dialog closes itself as soon as the selection becomes empty. Share disables cancelling, notifies
 * the host's SelectListener and dismisses; Cancel only dismisses. The listener is resolved in
 * onAttach, before any view exists, so it is available when the buttons are clicked.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.AlbumItem
import app.folder.PGSelectViewModel
import app.gallery.GridDividerDecoration
import app.settings.StatePair
import app.ui.activityutils.AttributeResolver
import app.ui2.AlbumListenerAdapter
import albums.AlbumAdapter
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R

class SelectItemDialog : BaseDialogFragment() {

    private var listener: SelectListener? = null
    private val viewModel by viewModels<PGSelectViewModel>()
    private var adapter: AlbumAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView: RecyclerView? = view.findViewById(R.id.recyclerView)

        // The same column count drives the grid, the span lookup, the adapter and the divider
        // decoration, so they stay aligned.
        val columns = AttributeResolver.getColumnCount(requireContext())

        val gridLayoutManager = GridLayoutManager(requireContext(), columns)
        // With 3 columns an item of type 5 spans 3 and fills the row, while every other item spans
        // 1.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // getOrNull gives a span of 1 for positions past the list or before the adapter is
                // set.
                val item = adapter?.currentList?.getOrNull(position)
                // items of type 5 take the whole row
                return if (item?.getType() == 5) {
                    columns
                } else {
                    1
                }
            }
        }
        recyclerView?.layoutManager = gridLayoutManager
        val listener = object : AlbumListenerAdapter() {
            override fun onEvent(item: Any) {
                // Events carrying anything other than an AlbumItem are ignored.
                if (item !is AlbumItem) return
                viewModel.onItemSelect(true, item)
            }

            override fun onAlbumsLoaded(albumItems: List<AlbumItem>) {
                super.onAlbumsLoaded(albumItems)
            }

            override fun onAlbumsUpdated(albumItems: List<AlbumItem>) {
                super.onAlbumsUpdated(albumItems)
            }
        }

        // The recycler view is required here; a layout without R.id.recyclerView throws.
        adapter = object : AlbumAdapter(listener, recyclerView!!, columns, true, true) {
            override fun isSelectModeActive(): Boolean {
                return true
            }

            override fun getSearchQuery(): StatePair? {
                return null
            }

        }

        // The adapter is attached only once the recycler view is in a window; the listener removes
        // itself first so it runs a single time.
        val onAttachStateChangeListener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(view: View) {
                recyclerView?.removeOnAttachStateChangeListener(this)
                recyclerView?.adapter = adapter
            }

            override fun onViewDetachedFromWindow(v: View) {}
        }

        if (ViewCompat.isAttachedToWindow(recyclerView!!)) {
            recyclerView.adapter = adapter
        } else {
            recyclerView.addOnAttachStateChangeListener(onAttachStateChangeListener)
        }

        recyclerView
            .addItemDecoration(
                GridDividerDecoration(
                    resources.getDimensionPixelSize(R.dimen.cat_toc_grid_divider_size),
                    ContextCompat.getColor(requireContext(), R.color.cat_toc_grid_divider_color),
                    columns,
                    gridLayoutManager,
                )
            )

        val txtTitle  = view.findViewById<TextView>(R.id.txtTitle)

        txtTitle.setText(R.string.share)

        // Dismissal does not stop this callback, so title and list are still updated with the
        // empty selection.
        viewModel.selectedItems.observe(this) {
            if (it.isEmpty()) {
                dismiss()
            }
            // For 4 selected items the share_item format string receives 4.
            txtTitle.text = String.format(getString(R.string.share_item), it.size)
            adapter?.submitList(it)
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Both host checks run; when the activity implements SelectListener it replaces any
        // listener taken from the context.
        if (context is SelectListener) {
            this.listener = context
        }
        if (requireActivity() is SelectListener) {
            this.listener = requireActivity() as SelectListener
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        return inflater.inflate(R.layout.dialog_pg_fragment_select_item, container)
    }


    override fun getNeutralButton(): Pair<Int, View.OnClickListener>? {
        return null
    }


    override fun getPositiveButton(): Pair<Int, View.OnClickListener> {
        return Pair(R.string.share, View.OnClickListener(::onShareClicked))
    }

    override fun getNegativeButton(): Pair<Int, View.OnClickListener> {
        return Pair(R.string.cancel, View.OnClickListener(::onCancelClicked))
    }

    private fun onCancelClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onShareClicked(view: View) {
        // Cancelling is turned off before notifying the host so back or outside touches cannot
        // cancel while the selection is handled.
        isCancelable = false
        listener?.onSelectionMade()
        dismissAllowingStateLoss()
    }

    /**
     * Implemented by the hosting context or activity to act on the selection when Share is
     * pressed.
     */
    interface SelectListener {
        fun onSelectionMade()
    }
}
