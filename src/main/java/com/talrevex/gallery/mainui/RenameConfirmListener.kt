/*
 * Sends the name confirmed in the rename dialog to the view model together with the captured
 * item's id.
 */
package com.talrevex.gallery.mainui

import app.data.room.MediaInfo

class RenameConfirmListener(
    private val activity: PGAlbumActivity,
    private val info: MediaInfo
) : Function1<String, Unit> {
    override fun invoke(newName: String) {
        activity.viewModel.renameItem(newName, info.id)
    }
}
