/*
 * Sets the album RecyclerView's adapter once the anchor view is attached to a window, then stops
 * listening.
 */
package com.talrevex.gallery.mainui

import android.view.View

class AlbumAttachListener(
    private val anchor: View,
    private val activity: PGAlbumActivity
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
        // Unregistering first means later attaches of the anchor do not set the adapter again.
        anchor.removeOnAttachStateChangeListener(this)
        activity.recyclerView?.adapter = activity.adapter
    }

    override fun onViewDetachedFromWindow(view: View) {}
}
