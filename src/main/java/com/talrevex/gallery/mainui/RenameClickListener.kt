/*
 * On click, opens the rename dialog prefilled with the title's current text. Confirming the dialog
 * passes the new name to RenameConfirmListener for this item.
 */
package com.talrevex.gallery.mainui

import android.view.View
import android.widget.TextView
import app.data.room.MediaInfo
import app.gallery.FileDialogs

class RenameClickListener(
    private val activity: PGAlbumActivity,
    private val textView: TextView,
    private val info: MediaInfo
) : (View) -> Unit {
    override fun invoke(view: View) {
        FileDialogs.INSTANCE.showRenameDialog(
            activity,
            textView.text.toString(),
            RenameConfirmListener(activity, info)
        ).show()
    }
}
