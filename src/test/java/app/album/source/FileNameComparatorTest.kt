/*
 * Checks that FileNameComparator orders paths by their last segment regardless of case, ignoring
 * the parent folders.
 */
package app.album.source

import org.junit.Assert.assertEquals
import org.junit.Test

class FileNameComparatorTest {

    @Test
    fun sortsByLastSegmentIgnoringCase() {
        val paths = listOf("/z/b.jpg", "/a/C.jpg", "/m/A.jpg")
        assertEquals(listOf("/m/A.jpg", "/z/b.jpg", "/a/C.jpg"), paths.sortedWith(FileNameComparator()))
    }
}
