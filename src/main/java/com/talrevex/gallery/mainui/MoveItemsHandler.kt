/*
 * Forwards the given operation type unchanged to the activity's runOperation.
 */
package com.talrevex.gallery.mainui

import com.talrevex.gallery.moredata.morefileOperations.FileOperationType

class MoveItemsHandler(private val activity: PGAlbumActivity) {
    fun handleMovePath(movePath: FileOperationType) {
        activity.runOperation(movePath)
    }
}
