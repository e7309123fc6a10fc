/*
 * Robolectric tests that drive the album grid, the recycle bin and the people and places albums,
 * starting from a fake storage with three small JPEG files in DCIM/Camera that a full media scan
 * has indexed. Each test opens screens with the open helper, reads media names from the grid
 * adapter with names, and gets clickable row views with rows. Selection is shown through the
 * title's selected count, and destructive actions are confirmed through the latest AlertDialog.
 * The Albums tab's tiles act as a second view of the same data. Every wait goes through
 * Device.waitFor with a condition that reads the UI again on each check.
 */
package com.talrevex.gallery.mainui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import albums.AlbumAdapter
import com.talrevex.gallery.moredata.morefileOperations.AiOperation
import com.talrevex.gallery.moredata.morefileOperations.PGMediaWorker
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R
import java.io.File
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testutil.Device
import android.graphics.Bitmap
import android.location.Address
import android.location.Geocoder
import androidx.exifinterface.media.ExifInterface
import java.util.Locale
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import android.widget.EditText
import app.album.source.FaceDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue

@RunWith(RobolectricTestRunner::class)
class AlbumScreenTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The DCIM/Camera folder under the test device's storage, created in setUp and passed as
     * ALBUM_PATH to open that album.
     */
    private lateinit var camera: File

    @Before
    fun setUp() {
        // Fresh view models, settings and WorkManager are set up before any activity is built, so
        // no test sees state left by an earlier one.
        Device.freshViewModels()
        Device.freshSettings()
        Device.workManager(context)
        // Views are inflated from the application context, so the app theme is applied first to
        // let themed attributes resolve.
        context.setTheme(R.style.Theme_Gallery)
        camera = File(Device.storage(context), "DCIM/Camera").apply { mkdirs() }
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // Marks the permission screen as already passed, so MainActivity goes straight to its tabs
        // instead of starting PGPermissionActivity.
        context.getSharedPreferences("ActivityPREF", Context.MODE_PRIVATE).edit().putBoolean("activity_executed", true).commit()
        // Each file holds only three bytes, enough for the scan to list it by name.
        for (name in listOf("a.jpg", "b.jpg", "c.jpg")) File(camera, name).writeBytes(byteArrayOf(1, 2, 3))
        // The scan runs after the files are written, so the index holds a.jpg, b.jpg and c.jpg
        // before any screen opens.
        Device.run(context, PGMediaWorker.fullScanRequest())
    }

    @After
    fun tearDown() = Device.closeDatabase()

    /**
     * Builds PGAlbumActivity through its full lifecycle for the folder or virtual album at path,
     * and returns it together with its media grid.
     */
    private fun open(path: String): Pair<PGAlbumActivity, RecyclerView> {
        val album = Robolectric.buildActivity(PGAlbumActivity::class.java, Intent(context, PGAlbumActivity::class.java).putExtra("ALBUM_PATH", path)).setup().get()
        return album to album.findViewById(R.id.recyclerView)
    }

    /** The names of the media rows, once the grid is laid out. */
    private fun names(grid: RecyclerView): List<String> {
        // With no adapter yet the result is an empty list, so wait conditions can be checked
        // before the grid is bound.
        val adapter = grid.adapter as AlbumAdapter? ?: return emptyList()
        // Rows whose view type is 5, 6 or 8 are skipped, so only rows that carry a media item's
        // name remain.
        return (0 until adapter.itemCount).filter { adapter.getItemViewType(it) !in setOf(5, 6, 8) }
            .map { adapter.currentList[it].getName() }
    }

    private fun rows(grid: RecyclerView, names: List<String>): List<View> {
        // The grid is laid out first so that holders exist for the positions looked up below.
        Device.layOut(grid)
        val adapter = grid.adapter as AlbumAdapter
        // A name missing from the list gives index -1, no holder is found, and the !! throws.
        return names.map { name -> grid.findViewHolderForAdapterPosition(adapter.currentList.indexOfFirst { it.getName() == name })!!.itemView }
    }

    /**
     * Used both for deleting and for restoring, since both confirmation dialogs are confirmed
     * through a view with id btnDelete.
     */
    private fun confirm() {
        Device.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<View>(R.id.btnDelete)!!.performClick()
    }

    @Test
    fun twoPhotosGoToTheRecycleBinAndOneComesBack() {
        // the Albums tab's Recycle bin tile counts what the bin holds
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("isStartFromLoading", true)).setup().get()
        val tiles = albumsTab(main).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        fun binCount(): String {
            Device.layOut(tiles)
            // The recycle bin tile is found by its virtual path, not by its position among the
            // album tiles.
            val at = (tiles.adapter as app.albums.AlbumAdapter).currentList.orEmpty().indexOfFirst { it.path == "RECYCLE_BIN/RecycleBin" }
            // While the tile is not bound yet, the chain ends in null and toString gives "null",
            // so the wait conditions simply fail until the tile shows.
            return tiles.findViewHolderForAdapterPosition(at)?.itemView?.findViewById<TextView>(R.id.count)?.text.toString()
        }
        // The bin starts empty, so the counts checked later come only from this test's deletions.
        Device.waitFor { binCount() == "0 items" }
        val (album, grid) = open(camera.path)
        Device.waitFor { names(grid).sorted() == listOf("a.jpg", "b.jpg", "c.jpg") }
        Device.clickable()
        val (a, b) = rows(grid, listOf("a.jpg", "b.jpg"))
        // a still photo carries no GIF badge
        assertEquals(View.GONE, a.findViewById<View>(R.id.imgLeftBottom).visibility)
        // A long click starts selection mode with a.jpg selected, which the title shows as a count
        // of 1.
        a.performLongClick()
        Device.waitFor { album.findViewById<TextView>(R.id.txvTitle).text == album.getString(R.string.selected_count, 1) }
        b.performClick()
        // The click on b.jpg is handled through the main looper, so it is drained before the title
        // is checked for a count of 2.
        shadowOf(Looper.getMainLooper()).idle()
        Device.waitFor { album.findViewById<TextView>(R.id.txvTitle).text == album.getString(R.string.selected_count, 2) }
        album.findViewById<View>(R.id.llDeleteMenu).performClick()
        confirm()
        // Only c.jpg is left in the camera grid once both selected photos have moved to the bin.
        Device.waitFor { names(grid) == listOf("c.jpg") }
        Device.waitFor { binCount() == "2 items" }

        val (bin, binGrid) = open("RECYCLE_BIN/RecycleBin")
        Device.waitFor { names(binGrid).size == 2 }
        Device.clickable()
        // Which of the two binned photos is restored does not matter, so the first row in the grid
        // is used.
        rows(binGrid, names(binGrid).take(1))[0].performLongClick()
        Device.waitFor { bin.findViewById<TextView>(R.id.txvTitle).text == bin.getString(R.string.selected_count, 1) }
        bin.findViewById<View>(R.id.imvMoreMenu).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The more menu is a PopupWindow, which is reached through the application's shadow rather
        // than through the activity's views.
        val menu = shadowOf(context).latestPopupWindow as PopupWindow
        menu.contentView.findViewById<View>(R.id.llRestoreMenu).performClick()
        confirm()
        Device.waitFor { names(binGrid).size == 1 }
        val (_, cameraGrid) = open(camera.path)
        Device.waitFor { names(cameraGrid).size == 2 }
        // Restoring one of two items drops the tile to the singular form "1 item", while the
        // camera album grows back to two photos.
        Device.waitFor { binCount() == "1 item" }
    }

    @Test
    @Config(shadows = [PlaceNames::class])
    fun theAlbumsTabShowsThePeopleAndPlacesHeadersOnceThereAreAnyAndViewAllListsThePeople() {
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("isStartFromLoading", true)).setup().get()
        val albums = albumsTab(main)
        val list = albums.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as app.albums.AlbumAdapter
        fun types() = (0 until adapter.itemCount).map { adapter.getItemViewType(it) }
        // no faces and no positions yet: the albums show, neither header does (4 people, 5 places)
        Device.waitFor { adapter.currentList.orEmpty().any { it.path == camera.path } }
        // At this point the camera album is already listed, so the absence of types 4 and 5 is
        // checked against a bound list.
        assertTrue(types().none { it == 4 || it == 5 })

        val photo = File(camera, "d.jpg")
        // An 8 by 8 bitmap is compressed to JPEG so the file is a real image that ExifInterface
        // can write tags into.
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Latitude 48.85 is positive, so the PlaceNames shadow names this position "Paris".
        ExifInterface(photo.path).apply { setLatLong(48.85, 2.35); saveAttributes() }
        Device.run(context, PGMediaWorker.fullScanRequest())
        Device.run(context, AiOperation.buildWorkRequest())
        // The headers appear only after both the rescan and the face and place pass have run.
        Device.waitFor { types().containsAll(listOf(4, 5)) }
        Device.clickable()
        Device.layOut(list)
        // The header row is found by its view type 4, and its View all control is clicked.
        list.findViewHolderForAdapterPosition(types().indexOf(4))!!.itemView.findViewById<View>(R.id.txvViewAll).performClick()
        val viewAll = shadowOf(main).nextStartedActivity
        // View all opens the people folder through the FOLDER_PATH extra, which is the value this
        // assertion checks.
        assertEquals("AI_FACE/People", viewAll.getStringExtra("FOLDER_PATH"))
        val folder = Robolectric.buildActivity(FolderActivity::class.java, viewAll).setup().get()
        val people = folder.findViewById<RecyclerView>(R.id.recyclerView)
        // the stand-in recogniser sees the same face in the blank photos: one person
        Device.waitFor { (people.adapter?.itemCount ?: 0) == 1 }
    }

    @Test
    fun aPersonIsRenamedFromTheHeaderOfTheirAlbum() {
        Device.run(context, AiOperation.buildWorkRequest())
        // Reads the people found by the AI pass on the IO dispatcher; first throws if no person
        // was found.
        val person = runBlocking(Dispatchers.IO) { FaceDataSource(context).loadAlbumItems() }.first()
        // A person's album path is built from their peoplesId under AI_FACE/People, ending in
        // Unknown while no name is set.
        val (album, _) = open("AI_FACE/People/${person.peoplesId}/Unknown")
        val header = album.findViewById<View>(R.id.aiHeaderLayout)
        // The header is clicked only once it is visible and shows text, which means the person has
        // been loaded into it.
        Device.waitFor { header.visibility == View.VISIBLE && album.findViewById<TextView>(R.id.txtHeader).text.isNotEmpty() }
        Device.clickable()
        header.performClick()
        Device.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.edit_text)!!.setText("Ann")
        dialog.findViewById<View>(R.id.btnCreate)!!.performClick()
        // The new name shows in the same header, with no need to reopen the album.
        Device.waitFor { album.findViewById<TextView>(R.id.txtHeader).text.toString() == "Ann" }
    }

    /** The device's geocoding service: a place name for a position. */
    @Implements(Geocoder::class)
    class PlaceNames {
        /**
         * Replaces Geocoder.getFromLocation and returns one Address whose locality depends only on
         * the sign of the latitude: 48.85 gives "Paris" and -12.0 gives "Lima". Longitude and
         * maxResults are ignored.
         */
        @Implementation
        fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
            listOf(Address(Locale.US).apply { locality = if (latitude > 0) "Paris" else "Lima" })
    }

    @Test
    @Config(shadows = [PlaceNames::class])
    fun aPhotoWithAPositionShowsUnderItsPlace() {
        val photo = File(camera, "d.jpg")
        photo.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        ExifInterface(photo.path).apply { setLatLong(48.85, 2.35); saveAttributes() }
        Device.run(context, PGMediaWorker.fullScanRequest())
        Device.run(context, AiOperation.buildWorkRequest())
        // The Places folder is opened directly with its intent, without going through the Albums
        // tab.
        val folder = Robolectric.buildActivity(FolderActivity::class.java, FolderActivity.companion.createIntent(context, "AI_FACE/Places")).setup().get()
        val list = folder.findViewById<RecyclerView>(R.id.recyclerView)
        // With one geotagged photo, the Places list holds exactly one entry.
        Device.waitFor { (list.adapter?.itemCount ?: 0) == 1 }
        Device.layOut(list)
        // Gathers the text of every TextView under v, searching depth first through nested
        // ViewGroups.
        fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString()) else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) } else emptyList()
        // The first place row holds "Paris" somewhere in its view tree, which is the name the
        // shadow gave for the photo's latitude.
        assertTrue("Paris" in texts(list.getChildAt(0)))
    }
}
