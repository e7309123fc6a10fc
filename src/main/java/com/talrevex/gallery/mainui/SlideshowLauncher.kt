/*
 * Opens the slideshow activity with the selected paths, stored as a Serializable inside a bundle
 * extra, and then switches off the transition animation.
 */
package com.talrevex.gallery.mainui

import android.content.Intent
import android.os.Bundle

class SlideshowLauncher(private val activity: PGAlbumActivity) {

    operator fun invoke(it: ArrayList<String>) {
        val bundle = Bundle()
        bundle.putSerializable("SelectedList", it)
        activity.getHostContext().startActivity(
            Intent(
                activity.getHostContext(),
                PGSlideShowActivity::class.java
            ).putExtra("SelectBundle", bundle)
        )
        // Passing 0 for both resources means no enter or exit animation.
        activity.requireActivity().overridePendingTransition(0, 0)
    }
}
