/*
 * Starts a copy by showing the file-operation dialog with the selection size and attaching a
 * CopyFileTargetCallback. The companion's album-picker path, reached from the callback's
 * new-folder choice, runs the move or copy on the picked album and then clears the selection.
 */
package com.talrevex.gallery.mainui

import app.dialog.FileOperationDialog
import app.gallery.FileDialogs
import com.talrevex.gallery.moredata.morefileOperations.FileOperationType

class CopyFilesAction(private val activity: PGAlbumActivity) {

    fun startCopyOperation(selectedItemsPaths: ArrayList<String>) {
        // No dialog is shown while the activity is finishing.
        if (activity.isFinishing) return

        val operation = FileOperationType.COPY
        FileOperationDialog.FACTORY.create(operation, selectedItemsPaths.size).apply {
            setCallback(CopyFileTargetCallback(this@CopyFilesAction.activity, operation, selectedItemsPaths))
        }.show(activity.supportFragmentManager)
    }

    companion object {

        // Lets the user pick a target album through the album dialog instead
        fun showFileTargetDialog(activity: PGAlbumActivity, operation: FileOperationType, paths: ArrayList<String>) {
            launchTargetDialog(activity,operation,paths)
        }

        private fun launchTargetDialog(activity: PGAlbumActivity,operation: FileOperationType, paths: ArrayList<String>) {
            // The lambda's argument is the picked album path. Any operation other than MOVE or
            // COPY does nothing and keeps the selection.
            FileDialogs.INSTANCE.createAlbumDialog(activity.requireActivity(), operation, {
                if (operation == FileOperationType.MOVE) {
                    activity.viewModel.moveFiles( paths.toList(),it)
                    activity.viewModel.onClearSelector()
                }

                if (operation == FileOperationType.COPY) {
                    activity.viewModel.copyFiles( paths.toList(),it)
                    activity.viewModel.onClearSelector()
                }
            }, null)
                .show()
        }

    }

}
