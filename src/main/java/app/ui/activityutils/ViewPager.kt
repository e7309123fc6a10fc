package app.ui.activityutils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

/**
 * Extension function to retrieve the current fragment attached to this ViewPager
 * using the internal fragment tag conventional naming.
 *
 * Works with both FragmentStateAdapter and RecyclerView.Adapter ViewPager setups.
 *
 * @param fragmentManager The FragmentManager used to find the fragment by tag.
 * @return The currently visible Fragment or null if not found.
 */
fun ViewPager2.getCurrentFragment(fragmentManager: FragmentManager): Fragment? {
    // FragmentStateAdapter tags fragments "f" plus getItemId, whose default is the position. Other
    // adapters fall back to the position, so currentItem 2 looks up "f2". The result is null if no
    // fragment has that tag in this manager.
    val itemId = if (adapter is FragmentStateAdapter) {
        (adapter as FragmentStateAdapter).getItemId(currentItem)
    } else {
        currentItem.toLong()
    }
    return fragmentManager.findFragmentByTag("f$itemId")
}
