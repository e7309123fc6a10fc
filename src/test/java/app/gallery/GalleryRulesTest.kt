/*
 * Plain unit tests of small gallery rules: the lock-type parser, the excluded-path filter, the
 * album type codes chosen from path markers, and the grid offsets calculator for an item that
 * spans more than one column.
 */
package app.gallery

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class GalleryRulesTest {

    @Test
    fun lockTypeParserAcceptsOnlyTheStoredNames() {
        assertEquals(LockType.PIN, LockType.PARSER.parse("PIN"))
        assertEquals(LockType.PATTERN, LockType.PARSER.parse("PATTERN"))
        // Parsing is exact: each of these inputs must throw IllegalArgumentException, and reaching
        // the throw line inside the try fails the test.
        for (other in listOf("pin", "SET_PIN", "")) {
            try {
                LockType.PARSER.parse(other)
                throw AssertionError("parsed $other")
            } catch (expected: IllegalArgumentException) {
            }
        }
    }

    @Test
    fun excludedPathFilterMatchesNamedFoldersAndDepthLimitedOnes() {
        assertTrue(ExcludedPathFilter.INSTANCE.isExcluded("Download"))
        assertTrue(ExcludedPathFilter.INSTANCE.isExcluded("pictures/Screenshot/"))
        // A name that merely starts with an excluded folder name is not matched, so matching is on
        // the whole folder name rather than a prefix.
        assertFalse(ExcludedPathFilter.INSTANCE.isExcluded("Downloads"))
        // "DCIM/1|": a folder at most one level below DCIM
        assertTrue(ExcludedPathFilter.INSTANCE.isExcluded("/storage/emulated/0/DCIM/Camera"))
        assertFalse(ExcludedPathFilter.INSTANCE.isExcluded("/storage/emulated/0/DCIM/Camera/Trip"))
        assertFalse(ExcludedPathFilter.INSTANCE.isExcluded("/storage/emulated/0/Movies"))
    }

    @Test
    fun albumTypeFollowsThePathMarker() {
        // albumTypeOf returns an int code per path marker; a plain storage path with no marker
        // gets 7.
        assertEquals(9, AlbumTypeKt.albumTypeOf("VIDEO_ALBUMS/Videos"))
        assertEquals(11, AlbumTypeKt.albumTypeOf("RECYCLE_BIN/RecycleBin/x"))
        assertEquals(10, AlbumTypeKt.albumTypeOf("FAVOURITE/Favourite"))
        assertEquals(7, AlbumTypeKt.albumTypeOf("/storage/emulated/0/DCIM"))
    }

    @Test
    fun aWideGridItemSpansOnTheSpanAxis() {
        for (vertical in listOf(true, false)) {
            val request = app.recycler.spacing.SpacingDecoration.OffsetsRequest()
            // The parameters are passed positionally. For both orientations the expected result is
            // a group size of 1 and a span size of 2.
            val params = app.recycler.spacing.ItemOffsetsCalculator.ItemOffsetsParams(1, 3, 2, 4, 5, vertical, false)
            app.recycler.spacing.ItemOffsetsCalculator().calculateOffsets(params, request)
            // one group long, two of the four spans wide
            val (groupSize, spanSize) = if (vertical) request.firstSize to request.secondSize else request.secondSize to request.firstSize
            assertEquals(1, groupSize)
            assertEquals(2, spanSize)
        }
    }
}
