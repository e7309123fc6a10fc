/*
 * Robolectric tests of PGMediaWorker's full and folder scans and of inserts through
 * RoomItemContentProvider, each judged by the rows read back from MainRoomDatabase. setUp gives
 * each test a new storage volume and WorkManager. A test writes small files under that root with
 * file(), runs a request to completion through Device.run, and compares rows(). tearDown closes
 * the database so the next test's application opens its own.
 */
package com.talrevex.gallery.moredata.morefileOperations

import android.content.ContentValues
import android.net.Uri
import androidx.work.WorkInfo
import com.talrevex.gallery.database.provider.RoomItemContentProvider
import org.robolectric.Robolectric
import app.data.room.RoomItem
import app.gallery.MediaType
import com.talrevex.gallery.database.roomdao.MainRoomDatabase
import java.io.File
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import testutil.Device

@RunWith(RobolectricTestRunner::class)
class PGMediaWorkerTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var root: File

    @Before
    fun setUp() {
        root = Device.storage(context)
        Device.workManager(context)
    }

    @After
    fun tearDown() = Device.closeDatabase()

    /**
     * Writes three bytes, creating missing folders first; apply returns the File, so a caller can
     * keep it, as the provider test does.
     */
    private fun file(path: String) = File(root, path).apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }

    private fun rows(): List<RoomItem> = runBlocking {
        // Sorting by display name gives the asserts a fixed order, whatever order the DAO returns
        // the rows in.
        MainRoomDatabase.getInstance(context).getAiPeoplesBindDao().getAllItems().sortedBy { it.displayName }
    }

    @Test
    fun fullScanStoresMediaAndFollowsChanges() {
        file("DCIM/Camera/a.jpg")
        file("DCIM/Camera/b.mp4")
        // A text file beside the media: the expected list holds only the jpg and the mp4, so the
        // scan must skip it.
        file("Documents/notes.txt")

        assertEquals(WorkInfo.State.SUCCEEDED, Device.run(context, PGMediaWorker.fullScanRequest()))
        val first = rows()
        assertEquals(listOf("a.jpg", "b.mp4"), first.map { it.displayName })
        assertEquals(listOf(MediaType.IMAGE, MediaType.VIDEO), first.map { it.type })
        // parentPath holds the whole folder path, while parentPathName holds only its last
        // segment.
        assertEquals(File(root, "DCIM/Camera").path, first[0].parentPath)
        assertEquals("Camera", first[0].parentPathName)

        File(root, "DCIM/Camera/a.jpg").delete()
        file("DCIM/Camera/c.png")
        // The second full scan must drop a.jpg, now gone from disk, and add c.png, which leaves
        // b.mp4 and c.png.
        Device.run(context, PGMediaWorker.fullScanRequest())
        assertEquals(listOf("b.mp4", "c.png"), rows().map { it.displayName })
    }

    @Test
    fun folderRescanComparesOnlyThatFolder() {
        file("DCIM/Camera/a.jpg")
        file("Pictures/p.jpg")
        Device.run(context, PGMediaWorker.fullScanRequest())
        File(root, "Pictures/p.jpg").delete()
        // p.jpg is deleted outside the rescanned folder, so its row must survive, while the new
        // b.jpg inside that folder is added.
        file("DCIM/Camera/b.jpg")
        assertEquals(WorkInfo.State.SUCCEEDED, Device.run(context, PGMediaWorker.folderScanRequest(File(root, "DCIM/Camera").path)))
        assertEquals(listOf("a.jpg", "b.jpg", "p.jpg"), rows().map { it.displayName })

        // a rescan of a folder that is gone finishes, and drops that folder's rows
        File(root, "DCIM/Camera").deleteRecursively()
        assertEquals(WorkInfo.State.SUCCEEDED, Device.run(context, PGMediaWorker.folderScanRequest(File(root, "DCIM/Camera").path)))
        assertEquals(listOf("p.jpg"), rows().map { it.displayName })
    }

    @Test
    fun aFileReportedToTheItemsProviderBecomesARow() {
        val photo = file("DCIM/Camera/shot.jpg")
        Robolectric.setupContentProvider(RoomItemContentProvider::class.java, "com.talrevex.gallery.database.provider.RoomItemContentProvider")
        // a caller in another process reaches the provider on a binder thread
        thread {
            context.contentResolver.insert(
                Uri.parse("content://com.talrevex.gallery.database.provider.RoomItemContentProvider/tableItems"),
                ContentValues().apply { put("path", photo.path) }
            )
        }.join()
        assertEquals(listOf(photo.path to MediaType.IMAGE), rows().map { it.path to it.type })
    }
}
