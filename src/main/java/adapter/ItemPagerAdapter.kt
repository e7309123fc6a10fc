/*
 * Turns a list of album items into viewer pages. VIDEO items get a video page, GIF items get a
 * page from PhotoViewFragment's companion, and every other item gets a photo viewer page.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.album.AlbumItem
import app.photo.viewer.PhotoViewFragment
import app.photo.viewer.PhotoViewerFragment
import app.photo.viewer.VideoFragment

/** The viewer's pages: a photo page or a video page for each item. */
class ItemPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private var items: List<AlbumItem> = emptyList()

    fun items(): List<AlbumItem> = items

    fun submitItems(list: List<AlbumItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Ids come from the path's hash and must match the ones containsItem computes. That lets
     * FragmentStateAdapter keep a page's fragment while an item with that path is still in the
     * list after submitItems.
     */
    override fun getItemId(position: Int) = items[position].getPath().hashCode().toLong()

    override fun containsItem(itemId: Long) = items.any { it.getPath().hashCode().toLong() == itemId }

    private val gifPages: PhotoViewFragment.Companion = PhotoViewFragment.Companion

    override fun createFragment(position: Int): Fragment {
        val item = items[position]
        return when (item.getType()) {
            AlbumItem.VIDEO -> VideoFragment.newInstance(item)
            AlbumItem.GIF -> gifPages.newInstance(item)
            else -> PhotoViewerFragment.newInstance(item)
        }
    }
}
