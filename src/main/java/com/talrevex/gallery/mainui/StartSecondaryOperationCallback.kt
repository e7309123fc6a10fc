/*
 * Routes a file-operation dialog back to PGItemActivity for one fixed list of paths. Copy and move
 * go to the view model's copy and move with the chosen target. Confirming calls
 * startSecondaryOperation with the stored type and the same paths.
 */
package com.talrevex.gallery.mainui

import app.dialog.FileOperationDialog.FileOperationCallback
import com.talrevex.gallery.moredata.morefileOperations.FileOperationType

internal class StartSecondaryOperationCallback(
    private val activity: PGItemActivity,
    private val operationType: FileOperationType,
    private val paths: List<String>
) : FileOperationCallback {

    override fun onCopy(target: String) {
        activity.getViewModel().copy(paths.toList(), target)
    }

    override fun onMove(target: String) {
        activity.getViewModel().move(paths.toList(), target)
    }

    override fun onConfirm() {
        activity.startSecondaryOperation(operationType, paths)
    }
}
