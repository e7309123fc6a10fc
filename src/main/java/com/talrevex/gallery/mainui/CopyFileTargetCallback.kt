/*
 * Takes the target chosen in the file-operation dialog, hands the captured paths to the view model
 * for a move or copy, and then clears the selection. Asking for a new folder reopens target
 * selection through the album dialog.
 */
package com.talrevex.gallery.mainui

import app.dialog.FileOperationDialog
import com.talrevex.gallery.moredata.morefileOperations.FileOperationType

class CopyFileTargetCallback(
    private val activity: PGAlbumActivity,
    private val operation: FileOperationType,
    private val list: ArrayList<String>
) : FileOperationDialog.FileOperationCallback {

    override fun onMove(target: String) {
        // toList passes a copy, so later changes to the ArrayList do not reach the view model
        // call.
        activity.viewModel.moveFiles(list.toList(), target)
        activity.viewModel.onClearSelector()
    }

    override fun onCopy(target: String) {
        activity.viewModel.copyFiles( list.toList(),target)
        activity.viewModel.onClearSelector()
    }

    override fun onNewFolder() {
        CopyFilesAction.showFileTargetDialog(activity,operation,list)
    }

}
