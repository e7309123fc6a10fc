/*
 * Routes the file-operation dialog's choices back to PGItemActivity for one fixed list of paths.
 * Copy and move hand those paths and the chosen target to the view model's copyFiles and
 * moveFiles. A new-folder request calls startOperation again.
 */
package com.talrevex.gallery.mainui

import app.dialog.FileOperationDialog.FileOperationCallback
import com.talrevex.gallery.moredata.morefileOperations.FileOperationType

internal class StartOperationCallback(
    private val activity: PGItemActivity,
    private val operationType: FileOperationType,
    private val paths: List<String>
) : FileOperationCallback {

    override fun onCopy(target: String) {
        activity.getViewModel().copyFiles(paths.toList(), target)
    }

    override fun onMove(target: String) {
        activity.getViewModel().moveFiles(paths.toList(), target)
    }

    override fun onNewFolder() {
        // A new folder passes the same paths list and uses operationType.
        activity.startOperation(operationType, paths)
    }
}
