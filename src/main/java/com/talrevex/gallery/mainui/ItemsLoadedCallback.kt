/*
 * Handles a loaded item list by showing the error text when it is empty. Otherwise it either
 * replaces the album's entries and restores saved state, or, while returning from a transition,
 * schedules a refresh instead.
 */
package com.talrevex.gallery.mainui

import android.os.Bundle
import android.widget.TextView
import androidx.core.view.isVisible
import app.album.AlbumItem

class ItemsLoadedCallback(
    private val txtError: TextView,
    private val activity: PGAlbumActivity,
    private val bundle: Bundle?
) {
    operator fun invoke(list: List<AlbumItem>) {
        txtError.isVisible = list.isEmpty()

        if (!activity.isReturningFromTransition) {
            activity.album.entries.clear()
            activity.album.entries.addAll(list)
            PGAlbumActivity.restoreAlbumState(activity,bundle, activity.album)
        } else {
            // Drops every pending callback first, so repeated loads during a transition leave just
            // one delayed refresh.
            activity.uiHandler.removeCallbacksAndMessages(null)
            activity.uiHandler.postDelayed(activity.refreshRunnable, 2000) // Will refresh after 2 seconds.
        }
    }
}
