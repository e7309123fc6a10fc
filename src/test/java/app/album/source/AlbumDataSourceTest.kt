/*
 * Runs the album data source end to end on a Robolectric device. Files are written under the test
 * storage root and the full-scan worker fills the database. The source's LiveData is then polled
 * until it reaches the expected shape. setUp must prepare storage and WorkManager before any file
 * is written or scanned, and tearDown closes the shared database. The tests cover the album list
 * with its fixed albums, month-sectioned album contents, and grouping faces into people.
 */
package app.album.source

import android.os.Looper
import androidx.lifecycle.LiveData
import app.album.AlbumItem
import app.album.FolderItem
import app.gallery.AlbumType
import com.talrevex.gallery.database.roomdao.MainRoomDatabase
import com.talrevex.gallery.moredata.morefileOperations.AiOperation
import com.talrevex.gallery.moredata.morefileOperations.PGMediaWorker
import androidx.work.WorkInfo
import app.face.model.PeopleFilter
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.Device

@RunWith(RobolectricTestRunner::class)
class AlbumDataSourceTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var root: File

    @Before
    fun setUp() {
        root = Device.storage(context)
        Device.workManager(context)
        // The timeline setting is fixed before each test so that the sectioned listing below does
        // not depend on a value left by an earlier test.
        app.settings.SettingsManager.getInstance(context).setTimeline("1")
    }

    @After
    fun tearDown() = Device.closeDatabase()

    /**
     * Writes a three-byte file under the storage root, creating missing parent folders first so
     * writeBytes does not fail on a fresh path.
     */
    private fun file(path: String) = File(root, path).apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }

    /** The first value of the live data that passes [ready]. */
    private fun <T> LiveData<T>.await(ready: (T) -> Boolean): T {
        // An active observer is attached so that a LiveData which starts loading only when it
        // becomes active does its work; without it the value could stay null.
        observeForever { }
        // Polls up to 200 rounds, 25 ms apart. Each round drains the main looper so posted values
        // land, and the first value passing ready is returned at once.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.takeIf(ready)?.let { return it }
            Thread.sleep(25)
        }
        throw AssertionError("no value; last $value")
    }

    /**
     * Runs the full-scan worker through the Device helper and requires success, so the database
     * holds the written files before any source query runs.
     */
    private fun scan() = assertEquals(WorkInfo.State.SUCCEEDED, Device.run(context, PGMediaWorker.fullScanRequest()))

    @Test
    fun theAlbumListHasTheFixedAlbumsThenOneAlbumPerFolder() {
        file("DCIM/Camera/a.jpg"); file("DCIM/Camera/b.mp4"); file("Pictures/p.jpg")
        scan()
        val source = AlbumDataSource(context)
        val camera = AlbumItem.fromFilePath(File(root, "DCIM/Camera/a.jpg").path)!!
        // Favouriting the camera photo gives the Favourite album one entry, which is checked below
        // as albums[1].entries[0].
        runBlocking(Dispatchers.IO) { FavouriteDataSource(context).saveFavouriteFrom(camera) }

        // Waits for at least six albums: the four fixed ones plus Camera and Pictures. The only
        // flag that differs from the photos-only call below is the second one.
        val albums = source.getAlbumsByType(AlbumType.AllAlbum.INSTANCE, true, true, false, EmptyCoroutineContext)
            .await { it.albumItems!!.size >= 6 }.albumItems!!
        assertEquals(
            listOf("VIDEO_ALBUMS/Videos", "FAVOURITE/Favourite", "RECYCLE_BIN/RecycleBin", "PRIVATE_MEDIA/Private",
                File(root, "DCIM/Camera").path, File(root, "Pictures").path),
            albums.map(FolderItem::getPath)
        )
        // albums[4] is DCIM/Camera, holding both the jpg and the mp4.
        assertEquals(2, albums[4].entries.size)
        assertEquals(File(root, "DCIM/Camera/a.jpg").path, albums[1].entries[0].getPath())

        val photosOnly = source.getAlbumsByType(AlbumType.AllAlbum.INSTANCE, true, false, false, EmptyCoroutineContext)
            .await { it.albumItems!!.size >= 5 }.albumItems!!
        // With the second flag off, the camera album keeps only a.jpg. The wait here asks for five
        // albums, one fewer than above.
        assertEquals(1, photosOnly.first { it.path == File(root, "DCIM/Camera").path }.entries.size)
    }

    @Test
    fun anAlbumsItemsComeUnderMonthSections() {
        file("DCIM/Camera/a.jpg").setLastModified(1583409600000) // 5 March 2020
        file("DCIM/Camera/b.jpg").setLastModified(1625140800000) // 1 July 2021
        file("DCIM/Camera/c.jpg").setLastModified(1625227200000) // 2 July 2021
        scan()
        val items = AlbumDataSource(context).getAlbumItems(
            File(root, "DCIM/Camera").path, true, true, false, false, false, false, null, EmptyCoroutineContext
        ).await { it.size == 5 }
        // Newest first: each month opens with a header item named by its month label, followed by
        // that month's files in descending time. Three files spread over two months therefore give
        // five items.
        assertEquals(listOf("Jul, 2021", "c.jpg", "b.jpg", "Mar, 2020", "a.jpg"), items.map { it.getName() })
        assertEquals(AlbumItem.ME_HEADER, items[0].getType())
    }

    @Test
    fun facesOfThePhotosAreGroupedIntoPeople() {
        file("DCIM/Camera/a.jpg"); file("DCIM/Camera/b.jpg")
        scan()
        // The face worker runs after the scan; both photos' faces are expected to end up bound to
        // one person.
        assertEquals(WorkInfo.State.SUCCEEDED, Device.run(context, AiOperation.buildWorkRequest()))
        val binds = runBlocking(Dispatchers.IO) {
            MainRoomDatabase.getInstance(context).getFavouriteDao().let { dao ->
                @Suppress("UNCHECKED_CAST")
                dao.loadPeopleLabel(PeopleFilter.PEOPLE) as List<app.face.model.Person>
            }
        }
        assertEquals(2, binds.size)
        // Two face rows sharing a single peoplesId means both photos were grouped under one
        // person.
        assertEquals(1, binds.map { it.peoplesId }.toSet().size)
        // a later run (after the next scan) binds nothing twice
        assertEquals(WorkInfo.State.SUCCEEDED, Device.run(context, AiOperation.buildWorkRequest()))
        // The row count stays at two after the second run, so no face was stored again.
        assertEquals(2, runBlocking(Dispatchers.IO) { MainRoomDatabase.getInstance(context).getFavouriteDao().loadPeopleLabel(PeopleFilter.PEOPLE) }.size)

        val people = FaceDataSource(context).getAllFaces(false, false, false, EmptyCoroutineContext).await { it.isNotEmpty() }
        assertEquals(1, people.size)
        // A person's entry path is the AI_FACE/People marker, then the person id, then a name
        // segment that starts with Unknown for an unnamed person.
        assertTrue(people[0].path.startsWith("AI_FACE/People/" + binds[0].peoplesId + "/Unknown"))
        assertEquals(2, people[0].entries.size)
    }
}
