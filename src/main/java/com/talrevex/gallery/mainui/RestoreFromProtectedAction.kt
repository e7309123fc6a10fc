/*
 * Runs the RESTORE_FROM_PROTECTED operation through the activity's shared runOperation entry
 * point.
 */
package com.talrevex.gallery.mainui

import com.talrevex.gallery.moredata.morefileOperations.FileOperationType

class RestoreFromProtectedAction(private val activity: PGAlbumActivity) {
    fun restoreFromProtected() {
        activity.runOperation(FileOperationType.RESTORE_FROM_PROTECTED)
    }
}
