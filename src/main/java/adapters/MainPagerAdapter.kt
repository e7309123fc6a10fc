/*
 * Supplies the main screen's tabs and passes the pick flags to both media tabs. In pick mode the
 * count drops to two, so the settings page at position 2 is never created.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.albums.picker.AllAlbumsFragment
import app.albums.picker.PhotosFragment
import app.albums.picker.SettingsFragment

/** The main screen's tabs: 0 Photos, 1 Albums, 2 Settings (not while picking). */
class MainPagerAdapter(
    activity: FragmentActivity,
    private val isPickMode: Boolean,
    private val allowMultiple: Boolean,
    private val hasImage: Boolean,
    private val hasVideo: Boolean,
) : FragmentStateAdapter(activity) {

    override fun getItemCount() = if (isPickMode) 2 else 3

    override fun createFragment(position: Int): Fragment = when (position) {
        // Positions 0 and 1 receive the same four flags, so the Photos and Albums tabs filter and
        // select alike.
        0 -> PhotosFragment.newInstance(isPickMode, allowMultiple, hasImage, hasVideo)
        1 -> AllAlbumsFragment.FACTORY.newInstance(isPickMode, allowMultiple, hasImage, hasVideo)
        else -> SettingsFragment()
    }
}
