/*
 * Checks that FileUriProvider turns a file on shared external storage into a content URI under the
 * app's provider authority. For a path passed with false, it should instead return a URI to a copy
 * whose name ends in .jpg and whose bytes, read back through the content resolver, match the
 * source file.
 */
package app.file.operations

import android.os.Environment
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FileUriProviderTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun sharedFilesGetContentUrisAndPrivateOnesACacheCopy() {
        val photo = File(Environment.getExternalStorageDirectory(), "DCIM/a.jpg").apply {
            parentFile!!.mkdirs()
            writeBytes(byteArrayOf(1, 2, 3))
        }
        val uri = FileUriProvider(context).getUri(photo.path, true)
        assertEquals("content", uri.scheme)
        assertEquals("gallery.photos.photomanager.organizer.photogallery.imagegallery.provider", uri.authority)

        val locked = File(photo.path + "-protected").apply { writeBytes(byteArrayOf(4, 5)) }
        val copy = FileUriProvider(context).getUri(locked.path, false)
        // The source name ends in -protected, yet the copy's last segment is expected to end in
        // .jpg.
        assert(copy.lastPathSegment!!.endsWith(".jpg"))
        val bytes = context.contentResolver.openInputStream(copy)!!.use { it.readBytes() }
        assertArrayEquals(byteArrayOf(4, 5), bytes)
    }
}
