/*
 * Handles the loaded album list for PGItemActivity: it toggles the error text, shows the empty
 * state, fills the pager adapter and then hands the saved state to the activity.
 */
package com.talrevex.gallery.mainui

import android.os.Bundle
import android.widget.TextView
import androidx.core.view.isVisible
import app.album.AlbumItem

internal class PGItemActivityListCallback(
    private val txtError: TextView,
    private val activity: PGItemActivity,
    private val savedState: Bundle?
) : Function1<List<AlbumItem?>, Unit> {

    /**
     * Null entries are dropped as well before the list reaches the adapter.
     */
    override fun invoke(list: List<AlbumItem?>) {
        txtError.isVisible = list.isEmpty()
        if (list.isEmpty()) activity.showEmptyState()
        // Items of type 5 are left out of the pager
        activity.adapter?.submit(list.filter { it?.type != 5 }.filterNotNull().map { it })
        // Runs after submit even for an empty list, so the activity's post-load step always
        // follows the adapter update.
        activity.afterListLoaded(savedState)
    }
}
