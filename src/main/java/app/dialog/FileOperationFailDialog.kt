/*
 * Shows a bottom sheet listing failed file operations and dismisses itself once the view model's
 * count drops to zero or below. Operations from `viewModel.groups` are grouped by uuid and
 * flattened, so each group becomes a header entry (type 0) followed by one entry per operation
 * (type 1). Retry or clear on any entry passes every operation sharing that entry's uuid to the
 * view model. When the dialog is shown, the sheet's container is stretched to full height.
 */
package app.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.room.RoomFileOperation
import app.factory.SearchViewModelFactory
import app.folder.PhotoViewModel
import app.ui2.FailFileAdapter
import app.ui2.FailFileItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R

class FileOperationFailDialog : BaseDialogFragment() {

    private val viewModel by viewModels<PhotoViewModel> {
        SearchViewModelFactory(
            requireActivity().application,
            "ALL_SINGLE_FOLDER_PATH/All Medias",
            false,
            false,
            false,
            true,
            true,
            false,
            null
        )
    }

    /**
     * Lazily created so the adapter exists only once first used in onViewCreated; it holds the
     * dialog to reach the fragment-scoped view model.
     */
    private val adapter by lazy {
        SelectionAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_pg_fragment_fail_file_operation, container)
    }

    override fun getPositiveButton(): Pair<Int, View.OnClickListener>? {
        return null
    }

    override fun getNegativeButton(): Pair<Int, View.OnClickListener>? {
        return null
    }

    override fun getNeutralButton(): Pair<Int, View.OnClickListener>? {
        return null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = this@FileOperationFailDialog.adapter
        }

        // distinctUntilChanged skips emissions equal to the previous list, so the adapter is
        // resubmitted only on real changes.
        viewModel.groups.distinctUntilChanged().observe(viewLifecycleOwner) {
            // For operations A1, A2 with uuid a and B1 with uuid b the list becomes [A1 type 0, A1
            // type 1, A2 type 1, B1 type 0, B1 type 1], keeping groupBy's first-seen order.
            adapter.submitList(
                it.groupBy { file -> file.uuid }
                    .entries
                    .mapNotNull { (_, items) ->
                        // each group starts with an entry of type 0 for its first operation,
                        // followed by one entry of type 1 per operation
                        items.firstOrNull()?.let { first ->
                            listOf(FailFileItem(first, 0)) +
                                    items.map { item ->
                                        FailFileItem(item, 1)
                                    }
                        }
                    }.flatten()
            )
        }

        viewModel.count.distinctUntilChanged().observe(viewLifecycleOwner) {
            // Zero or negative count means nothing is left to show; state loss is allowed so
            // dismissal after onSaveInstanceState does not throw.
            if (it <= 0) {
                dismissAllowingStateLoss()
            }
        }

    }

    private class SelectionAdapter(private val dialog: FileOperationFailDialog) : FailFileAdapter() {
        override fun onRetryClicked(item: RoomFileOperation) {
            // Collects every operation from the current groups with the clicked item's uuid, not
            // just the clicked one.
            val entries = dialog.viewModel.groups.value?.filter {
                item.uuid == it.uuid
            }
            // If groups has no value yet, the click does nothing.
            if (entries!=null){
                dialog.viewModel.deleteGroup(entries)
            }

        }

        override fun onClearClicked(item: RoomFileOperation) {
            val entries = dialog.viewModel.groups.value?.filter {
                item.uuid == it.uuid
            }
            if (entries!=null){
                dialog.viewModel.onCancel(entries)
            }
        }
    }

    private fun setFullHeight(view: View) {
        val layoutParams = view.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
    }

    companion object {
        private fun expandBottomSheet(dialog: FileOperationFailDialog, di: DialogInterface) {
            // The cast holds because onCreateDialog always builds a BottomSheetDialog.
            val bottomSheetDialog = di as BottomSheetDialog
            // design_bottom_sheet is the Material container view; if it is absent, the height is
            // left unchanged.
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let { dialog.setFullHeight(it) }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Height can only be set after show, once the sheet view exists.
        dialog.setOnShowListener { expandBottomSheet(this, it) }
        return dialog
    }
}
