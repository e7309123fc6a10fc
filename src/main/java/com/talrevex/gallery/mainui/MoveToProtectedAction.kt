/*
 * Runs the MOVE_FOR_PROTECTED operation through the activity's runOperation.
 */
package com.talrevex.gallery.mainui

import com.talrevex.gallery.moredata.morefileOperations.FileOperationType

class MoveToProtectedAction(private val activity: PGAlbumActivity) {
    fun moveToProtected() {
        activity.runOperation(FileOperationType.MOVE_FOR_PROTECTED)
    }
}
