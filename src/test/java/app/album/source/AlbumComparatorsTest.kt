/*
 * Checks three album-list comparators by sorting folder items made from bare paths and comparing
 * the resulting order of paths. The name comparator is expected to ignore case. The timestamp
 * comparator should put pinned folders first, largest pin value first, with a zero-valued pin
 * ranking after an unpinned folder. The group comparator should place marker-prefixed group paths
 * after plain folders and the other-albums entry last.
 */
package app.album.source

import app.album.FolderItem
import app.data.room.PinPurpose
import app.data.room.RoomMainAndPin
import app.gallery.MediaType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlbumComparatorsTest {
    /**
     * Each folder is built from its path alone through withPath, and paths() maps a sorted list
     * back to strings so assertions compare plain paths.
     */
    private fun folders(vararg paths: String) = paths.map { FolderItem().withPath(it) }

    private fun List<FolderItem>.paths() = map { it.path }

    @Test
    fun namesSortIgnoringCase() {
        val sorted = folders("/s/beach", "/s/Alps", "/x/camera").sortedWith(AlbumNameComparator())
        assertEquals(listOf("/s/Alps", "/s/beach", "/x/camera"), sorted.paths())
    }

    @Test
    fun pinnedOrderComesFirstAndLargestLeads() {
        val pins = listOf(
            RoomMainAndPin("/s/b", null, 1, MediaType.IMAGE, PinPurpose.MAIN),
            RoomMainAndPin("/s/c", null, 5, MediaType.IMAGE, PinPurpose.MAIN),
            RoomMainAndPin("/s/d", null, 0, MediaType.IMAGE, PinPurpose.MAIN)
        )
        val sorted = folders("/s/a", "/s/b", "/s/c", "/s/d").sortedWith(AlbumTimestampComparator(pins))
        // Pin values 5 and 1 lead, then the unpinned /s/a, then /s/d: a pin value of 0 ranks below
        // having no pin row at all in this comparator.
        assertEquals(listOf("/s/c", "/s/b", "/s/a", "/s/d"), sorted.paths())
    }

    @Test
    fun groupsFollowPlainAlbumsAndOtherAlbumsIsLast() {
        val sorted = folders("OTHER_ALBUMS/Other Albums", "AI_GROUP_PATH/Groups/x", "/s/a")
            .sortedWith(AlbumGroupComparator())
        assertEquals(listOf("/s/a", "AI_GROUP_PATH/Groups/x", "OTHER_ALBUMS/Other Albums"), sorted.paths())
    }
}
