/*
 * Drives the item pager from a slideshow, smoothly scrolling to each slide position and clearing
 * the window's keep-screen-on flag when the slides end.
 */
package com.talrevex.gallery.mainui

import android.view.WindowManager
import slideshow.SlideListener

internal class PagerSlideListener(
    interval: Int,
    private val activity: PGItemActivity
) : SlideListener(interval) {

    override fun onSlide(position: Int) {
        // Nothing happens while the pager is null.
        activity.pager?.setCurrentItem(position, true)
    }

    override fun onSlideEnd() {
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
