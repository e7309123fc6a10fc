/*
 * Checks the photo viewer and the screens it opens against a small camera album on a Robolectric
 * storage root. The album holds a.jpg, a 40 by 30 JPEG, and b.png, a 120 by 90 PNG dated an hour
 * earlier, so after the full media scan the viewer shows two pages in that order. Each test opens
 * the viewer through viewer(), which waits until the pager has both pages. Menu entries are
 * reached through menuItem, which opens the more popup and searches the app's latest popup window.
 * The tests cover favourites, the info dialog, copying into a picked folder, slideshow timing and
 * pausing video while its screen is hidden.
 */
package com.talrevex.gallery.mainui

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import java.time.Duration
import android.view.View
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import com.talrevex.gallery.database.roomdao.MainRoomDatabase
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.album.AlbumItem
import app.dialog.InfoDialog
import com.talrevex.gallery.moredata.morefileOperations.PGMediaWorker
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.Device

@RunWith(RobolectricTestRunner::class)
class ViewerTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var camera: File

    @Before
    fun setUp() {
        Device.freshViewModels()
        Device.freshSettings()
        Device.workManager(context)
        // on a device the application context carries the manifest's theme; the viewer's menu is
        // inflated with it
        context.setTheme(R.style.Theme_Gallery)
        camera = File(Device.storage(context), "DCIM/Camera").apply { mkdirs() }
        // Both media read permissions are granted so the scan and the viewer can list the photos.
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // Sets the activity_executed flag in ActivityPREF; commit writes it synchronously, before
        // any screen starts.
        context.getSharedPreferences("ActivityPREF", Context.MODE_PRIVATE).edit().putBoolean("activity_executed", true).commit()
        // A 40 by 30 bitmap compressed as JPEG at quality 90 becomes a.jpg.
        File(camera, "a.jpg").outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // real PNG bytes (Robolectric's own compress writes none), 120 x 90, without EXIF
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(120, 90, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", File(camera, "b.png"))
        File(camera, "b.png").setLastModified(System.currentTimeMillis() - 3_600_000) // the album's second, after the newer a.jpg
        // One scan stores both files before any viewer opens.
        Device.run(context, PGMediaWorker.fullScanRequest())
    }

    @After
    fun tearDown() = Device.closeDatabase()

    /** The viewer as the album grid opens it, on the album's first photo. */
    private fun viewer(): PGItemActivity {
        // Carries the album item, the album path and start position 0, opening on a.jpg.
        val intent = Intent(context, PGItemActivity::class.java)
            .putExtra("ALBUM_ITEM", AlbumItem.fromFilePath(File(camera, "a.jpg").path))
            .putExtra("ALBUM_PATH", camera.path)
            .putExtra("ITEM_POSITION", 0)
        val viewer = Robolectric.buildActivity(PGItemActivity::class.java, intent).setup().get()
        val pages = viewer.findViewById<ViewPager2>(R.id.view_pager)
        // Waits for both files to appear in the pager, so page indexes 0 and 1 are valid
        // afterwards.
        Device.waitFor { (pages.adapter?.itemCount ?: 0) == 2 }
        Device.clickable()
        return viewer
    }

    private fun menuItem(viewer: PGItemActivity, id: Int): View {
        // The more button shows a PopupWindow, and the entry is looked up in the app's latest
        // popup, so each call must follow this click.
        viewer.findViewById<View>(R.id.imgMore).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow as PopupWindow
        return popup.contentView.findViewById(id)
    }

    private fun favourites() = runBlocking {
        // first() takes one snapshot of the favourites flow, mapped to file paths.
        MainRoomDatabase.getInstance(context).getAiPeoplesBindDao().getFavouriteItems("%").first().map { it.roomItem.path }
    }

    @Test
    fun theViewerPagesOnMarksAFavouriteAndShowsTheFileInfo() {
        var viewer = viewer()
        // the photo it opens on is no favourite, and its heart shows so
        val startHeart = viewer.findViewById<android.widget.ImageView>(R.id.favorite_button)
        assertEquals(R.drawable.ic_favourite_unfill, shadowOf(startHeart.drawable).createdFromResId)
        var pages = viewer.findViewById<ViewPager2>(R.id.view_pager)
        // Index 1 is b.png, the album's second item.
        pages.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, pages.currentItem)

        // Marks b.png as a favourite; the album screen opened after it shows the Favourite album
        // of that state.
        viewer.findViewById<View>(R.id.wrapperFavourite).performClick()
        val favourites = Robolectric.buildActivity(
            PGAlbumActivity::class.java, Intent(context, PGAlbumActivity::class.java).putExtra("ALBUM_PATH", "FAVOURITE/Favourite")
        ).setup().get()
        val grid = favourites.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until the favourites grid holds at least one entry whose view type is none of 5, 6
        // and 8.
        Device.waitFor { (0 until (grid.adapter?.itemCount ?: 0)).any { grid.adapter!!.getItemViewType(it) !in setOf(5, 6, 8) } }
        // opened again, the viewer shows the favourite's heart filled, and a second tap takes it out
        viewer = viewer()
        pages = viewer.findViewById(R.id.view_pager)
        pages.currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val heart = viewer.findViewById<android.widget.ImageView>(R.id.favorite_button)
        assertEquals(R.drawable.ic_favourite_fill, shadowOf(heart.drawable).createdFromResId)
        viewer.findViewById<View>(R.id.wrapperFavourite).performClick()
        // The second tap takes b.png out again, checked in the database rather than on screen.
        Device.waitFor { favourites().isEmpty() }

        // the popup holds only entries the viewer handles; the PNG without EXIF shows its own size
        val menu = menuItem(viewer, R.id.llPhotoInfoMenu).parent as ViewGroup
        for (id in listOf(R.id.llRestoreMenu, R.id.llDeleteForeverMenu, R.id.llUnLockMenu)) {
            assertEquals(View.GONE, menu.findViewById<View>(id).visibility)
        }
        menu.findViewById<View>(R.id.llPhotoInfoMenu).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val info = viewer.supportFragmentManager.fragments.filterIsInstance<InfoDialog>().single()
        val rows = info.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        Device.waitFor { (rows.adapter?.itemCount ?: 0) > 0 }
        // Laying out at 1080 by 1920 creates the row views; each row's label and value sit in
        // text1 and text2.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 1920)
        // Collects both texts of every row into one list, so labels and values are searched
        // together.
        val texts = (0 until rows.childCount).flatMap { row -> listOf(android.R.id.text1, android.R.id.text2).map { rows.getChildAt(row).findViewById<android.widget.TextView>(it).text.toString() } }
        assertTrue(texts.containsAll(listOf(viewer.getString(R.string.info_size), viewer.getString(R.string.info_dimensions))))
        // The list is the failure message, so a missing dimensions value shows what the rows held
        // instead.
        assertTrue(texts.toString(), "120 x 90" in texts)
    }

    @Test
    fun theViewersCopyPutsThePhotoIntoTheFolderPickedInTheDialog() {
        // Trip sits under Pictures beside DCIM; scanning t.jpg in it lets the copy dialog's folder
        // list reach it, which the wait below relies on.
        val trip = File(camera.parentFile!!.parentFile, "Pictures/Trip").apply { mkdirs() }
        File(trip, "t.jpg").writeBytes(byteArrayOf(1, 2, 3))
        Device.run(context, PGMediaWorker.fullScanRequest())
        val viewer = viewer()
        menuItem(viewer, R.id.llCopyMenu).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = viewer.supportFragmentManager.fragments.filterIsInstance<app.dialog.FileOperationDialog>().single()
        val folders = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The adapter comes from FileOperationDialog's static getter; its currentList and
        // selectedPath are what the test reads.
        val adapter = app.dialog.FileOperationDialog.getAdapter(dialog)
        Device.waitFor { adapter.currentList.any { it.path == trip.path } }
        Device.clickable()
        Device.layOut(folders)
        // Clicks the Trip row by its index in currentList; the row view only exists after the
        // layOut call.
        folders.findViewHolderForAdapterPosition(adapter.currentList.indexOfFirst { it.path == trip.path })!!.itemView.performClick()
        assertEquals(trip.path, adapter.selectedPath)
        dialog.requireView().findViewById<View>(R.id.btnPositive).performClick()
        // The copy runs in the background, so the target file is awaited; a.jpg still being in the
        // camera folder is what makes it a copy, not a move.
        Device.waitFor { File(trip, "a.jpg").exists() }
        assertTrue(File(camera, "a.jpg").exists())
    }

    @Test
    fun slideshowsPageThroughAndEndAfterTheLast() {
        val viewer = viewer()
        val pages = viewer.findViewById<ViewPager2>(R.id.view_pager)
        menuItem(viewer, R.id.llSlideShowMenu).performClick()
        // Four seconds of looper time turn the slideshow to page 1, and eight more leave it there,
        // on the album's last page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(1, pages.currentItem)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8))
        assertEquals(1, pages.currentItem)

        // the album's slideshow of the selected files closes itself after the last one
        val selected = arrayListOf(File(camera, "a.jpg").path, File(camera, "b.jpg").path)
        val intent = Intent(context, PGSlideShowActivity::class.java)
            .putExtra("SelectBundle", Bundle().apply { putSerializable("SelectedList", selected) })
        val slides = Robolectric.buildActivity(PGSlideShowActivity::class.java, intent).setup().get()
        val pager = slides.findViewById<ViewPager2>(R.id.view_pager)
        // After 4 seconds the show is on its second slide and still open; after 4 more it is
        // finishing, still on index 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(1, pager.currentItem)
        assertTrue(!slides.isFinishing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertTrue(slides.isFinishing)
        assertEquals(1, pager.currentItem)

        // a video after two photos waits its turn: the second photo's time passes, then the video holds
        val video = File(camera, "clip.mp4").apply { writeBytes(ByteArray(16)) }
        // Intent(intent) copies the slideshow intent, and the new extra replaces the selection
        // with the two photos plus the video, three pages in all.
        val withVideo = Robolectric.buildActivity(PGSlideShowActivity::class.java, Intent(intent)
            .putExtra("SelectBundle", Bundle().apply { putSerializable("SelectedList", ArrayList(selected + video.path)) })).setup().get()
        val videoPager = withVideo.findViewById<ViewPager2>(R.id.view_pager)
        // Seven seconds reach the video at index 2; four more leave it there with the activity
        // still open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7))
        assertEquals(2, videoPager.currentItem)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(2, videoPager.currentItem)
        assertTrue(!withVideo.isFinishing)
    }

    @Test
    fun aVideoPausesWhileItsScreenIsHidden() {
        val video = File(camera, "clip.mp4").apply { writeBytes(ByteArray(16)) }
        val screen = Robolectric.buildActivity(VideoPlayerActivity::class.java, Intent().setData(android.net.Uri.fromFile(video))).setup()
        // The player view is the first child of the content root's first child, and its player is
        // read from it.
        val player = ((screen.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup)
            .getChildAt(0) as com.google.android.exoplayer2.ui.StyledPlayerView).player!!
        assertTrue(player.playWhenReady)
        // Pausing and stopping the activity hides the screen, and playWhenReady turning false
        // shows playback paused.
        screen.pause().stop()
        assertEquals(false, player.playWhenReady)
        // Restarting, starting and resuming bring the screen back, and playWhenReady turns true
        // again.
        screen.restart().start().resume()
        assertTrue(player.playWhenReady)
        // Takes the activity through destroy to end its lifecycle within the test.
        screen.pause().stop().destroy()
    }
}
