/*
 * End-to-end Robolectric tests of the main screen: the first start through the permission screen,
 * opening an album and the photo viewer, hidden folders, following MediaStore changes, pick mode,
 * a failed move and its retry, and the app and private album locks. Each test starts from fresh
 * view models, settings, WorkManager and storage rooted at root. Most tests then mark the
 * permission screen as passed and run a full media scan before building MainActivity with
 * isStartFromLoading. Screens that MainActivity starts are taken from the shadow's next started
 * intent and built by hand. Results are sent back into MainActivity through receiveResult, and
 * Device.waitFor conditions read the UI or the Room database again on each check.
 */
package com.talrevex.gallery.mainui

import android.Manifest
import android.content.Context
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import albums.AlbumAdapter
import app.albums.picker.PhotosFragment
import android.content.ContentProvider
import android.content.ContentValues
import android.app.Activity
import android.content.Intent
import app.dialog.SelectItemDialog
import android.database.MatrixCursor
import android.net.Uri
import com.talrevex.gallery.database.roomdao.MainRoomDatabase
import kotlinx.coroutines.runBlocking
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.albums.picker.AlbumsFragment
import app.albums.picker.AllAlbumsFragment
import app.photo.viewer.PhotoViewerFragment
import com.talrevex.gallery.moredata.morefileOperations.PGMediaWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import java.io.File
import gallery.photos.photomanager.organizer.photogallery.imagegallery.R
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
import app.settings.PrivatePreferenceHelper
import androidx.core.view.isVisible
import app.album.LoadingStatus
import app.album.source.RoomItemRepository
import app.data.room.RoomFileOperation
import app.dialog.FileOperationFailDialog
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.talrevex.gallery.moredata.morefileOperations.FileOperationType
import com.talrevex.gallery.moredata.morefileOperations.PGFileOperation

/** Opens the main screen's Albums tab and gives its album list. */
internal fun albumsTab(main: MainActivity): AlbumsFragment {
    // Page 1 of the main pager is the Albums tab, and idling lets the pager create its fragment.
    main.findViewById<ViewPager2>(R.id.mainFragmentContainer).currentItem = 1
    shadowOf(Looper.getMainLooper()).idle()
    // single() throws unless there is exactly one AllAlbumsFragment and exactly one AlbumsFragment
    // inside it.
    return main.supportFragmentManager.fragments.filterIsInstance<AllAlbumsFragment>().single()
        .childFragmentManager.fragments.filterIsInstance<AlbumsFragment>().single()
}

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Device.freshViewModels()
        Device.freshSettings()
        Device.workManager(context)
        // Each test's files are created under this storage root, which album paths are then
        // compared against.
        root = Device.storage(context)
    }

    private lateinit var root: File

    @After
    fun tearDown() = Device.closeDatabase()

    @Test
    fun firstStartGoesThroughThePermissionScreenToTheScannedPhotos() {
        File(root, "DCIM/Camera/a.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        // With no permission granted and no activity_executed flag, MainActivity starts
        // PGPermissionActivity and finishes itself.
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val permission = shadowOf(first).nextStartedActivity
        assertEquals(PGPermissionActivity::class.java.name, permission.component!!.className)
        assertTrue(first.isFinishing)

        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // With the permissions granted, the permission screen records activity_executed and starts
        // MainActivity at once.
        val gate = Robolectric.buildActivity(PGPermissionActivity::class.java, permission).setup().get()
        assertTrue(context.getSharedPreferences("ActivityPREF", Context.MODE_PRIVATE).getBoolean("activity_executed", false))
        val main = shadowOf(gate).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)

        val controller = Robolectric.buildActivity(MainActivity::class.java, main).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.findViewById<ViewPager2>(R.id.mainFragmentContainer)
        // The main pager has three pages, and the test stays on it only while the activity is not
        // finishing.
        assertEquals(3, pager.adapter!!.itemCount)
        assertTrue(!activity.isFinishing)

        // the first scans and the face pass, whose forced MediaStore scan finds this device's
        // empty MediaStore; coming back to the app rescans the storage and fills the Photos tab
        val work = WorkManager.getInstance(context)
        // Waits until no work is enqueued, running or blocked, so the restart below does not
        // overlap the first scans.
        Device.waitFor { work.getWorkInfos(WorkQuery.Builder.fromStates(listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED)).build()).get().isEmpty() }
        controller.stop().restart()
        val photos = activity.supportFragmentManager.fragments.filterIsInstance<PhotosFragment>().single()
        val grid = photos.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // View types 1 to 4 are the grid's media rows, so this waits until at least one scanned
        // photo is shown.
        Device.waitFor { (0 until (grid.adapter?.itemCount ?: 0)).any { grid.adapter!!.getItemViewType(it) in 1..4 } }
        val adapter = grid.adapter as AlbumAdapter
        assertTrue((0 until adapter.itemCount).any { adapter.getItemViewType(it) in 1..4 })
    }

    /** Finds the row of [recycler] whose holder shows [text], laid out first. */
    private fun rowWith(recycler: RecyclerView, text: String): View {
        Device.layOut(recycler)
        Device.clickable()
        // Only attached children are searched, so the wanted row must fit in the laid-out area;
        // first throws if no row holds the text.
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }.first { row ->
            fun has(v: View): Boolean = (v is TextView && v.text.toString() == text) || (v is ViewGroup && (0 until v.childCount).any { has(v.getChildAt(it)) })
            has(row)
        }
    }

    @Test
    fun anAlbumOpensItsGridAndAPhotoOpensTheViewer() {
        // A real 40 by 30 JPEG is written so the album cover can be decoded and drawn.
        File(root, "DCIM/Camera/a.jpg").apply { parentFile!!.mkdirs() }.outputStream().use {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it)
        }
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        context.getSharedPreferences("ActivityPREF", Context.MODE_PRIVATE).edit().putBoolean("activity_executed", true).commit()
        Device.run(context, PGMediaWorker.fullScanRequest())

        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("isStartFromLoading", true)).setup().get()
        val albums = albumsTab(main)
        val albumList = albums.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        Device.waitFor { (albumList.adapter?.itemCount ?: 0) > 0 }
        // the folder's tile is a square as wide as the tile, and its cover is loaded into it
        val cover = rowWith(albumList, "Camera").findViewById<android.widget.ImageView>(R.id.image)
        // Pre-draw listeners are dispatched on each check, since the cover image is set only after
        // a pre-draw pass.
        Device.waitFor { albumList.viewTreeObserver.dispatchOnPreDraw(); cover.drawable != null }
        // The cover is square even though the photo is 40 by 30, so its size comes from the tile
        // and not from the image.
        assertTrue(cover.width > 0 && cover.width == cover.height)
        rowWith(albumList, "Camera").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val open = shadowOf(main).nextStartedActivity
        assertEquals(PGAlbumActivity::class.java.name, open.component!!.className)
        // The album is opened by the Camera folder's absolute path, passed in the ALBUM_PATH
        // extra.
        assertEquals(File(root, "DCIM/Camera").path, open.getStringExtra("ALBUM_PATH"))

        val album = Robolectric.buildActivity(PGAlbumActivity::class.java, open).setup().get()
        val grid = album.findViewById<RecyclerView>(R.id.recyclerView)
        Device.waitFor { (0 until (grid.adapter?.itemCount ?: 0)).any { grid.adapter!!.getItemViewType(it) in 1..4 } }
        Device.layOut(grid)
        Device.clickable()
        val adapter = grid.adapter as AlbumAdapter
        // The first row with a media view type, 1 to 4, is the one clicked, which is the only
        // photo in the album.
        val photo = (0 until adapter.itemCount).first { adapter.getItemViewType(it) in 1..4 }
        grid.findViewHolderForAdapterPosition(photo)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val view = shadowOf(album).nextStartedActivity
        assertEquals(PGItemActivity::class.java.name, view.component!!.className)

        val viewer = Robolectric.buildActivity(PGItemActivity::class.java, view).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val pages = viewer.findViewById<ViewPager2>(R.id.view_pager)
        Device.waitFor { (pages.adapter?.itemCount ?: 0) > 0 }
        // The viewer pages through the album's items, and the Camera album holds just one photo
        // here.
        assertEquals(1, pages.adapter!!.itemCount)
        assertTrue(viewer.supportFragmentManager.fragments.any { it is PhotoViewerFragment })
    }

    /** The device's MediaStore, as far as the live sync reads it: an item's file by its id. */
    class MediaStoreRows : ContentProvider() {
        override fun onCreate() = true
        /**
         * Returns a cursor with a single _data column. The last segment of the uri is read as an
         * id and gives one row if paths has it: media/7 maps to the file's path. Any other uri
         * gives an empty cursor.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf("_data")).apply { uri.lastPathSegment?.toLongOrNull()?.let { paths[it] }?.let { addRow(arrayOf(it)) } }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0

        companion object {
            /**
             * Held in the companion object, so the map is shared by every instance and by every
             * test in this run; tests fill it before they notify.
             */
            val paths = HashMap<Long, String>()
        }
    }

    @Test
    fun hiddenFoldersShowAsAlbumsOnlyWhileThePrivacySettingIsOn() {
        // .Secret is hidden by its leading dot, Quiet by its .nomedia file, and Trip is an
        // ordinary folder.
        for (file in listOf("Pictures/.Secret/hidden0.png", "Pictures/Quiet/.nomedia", "Pictures/Quiet/q.png", "Pictures/Trip/t.png")) {
            File(root, file).apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        }
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        context.getSharedPreferences("ActivityPREF", Context.MODE_PRIVATE).edit().putBoolean("activity_executed", true).commit()
        Device.run(context, PGMediaWorker.fullScanRequest())

        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("isStartFromLoading", true)).setup().get()
        val albums = albumsTab(main)
        val list = albums.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as app.albums.AlbumAdapter
        fun shown() = adapter.currentList.orEmpty().map { it.path }
        // the hidden-folder icon beside an album's name
        fun mark(folder: String): Int {
            Device.layOut(list)
            // Lays the list out and reads the hidden-folder icon's visibility on the tile for
            // folder; the !! throws if the folder is not listed.
            return list.findViewHolderForAdapterPosition(shown().indexOf(File(root, folder).path))!!.itemView.findViewById<View>(R.id.hidden_folder_indicator).visibility
        }
        val hidden = listOf(File(root, "Pictures/.Secret").path, File(root, "Pictures/Quiet").path)
        Device.waitFor { File(root, "Pictures/Trip").path in shown() }
        // While the privacy setting is off, neither hidden folder is listed, and an ordinary
        // folder carries no hidden mark.
        assertTrue(hidden.none { it in shown() })
        assertEquals(View.GONE, mark("Pictures/Trip"))
        // Each pass opens the privacy screen and clicks the same row: the first click turns hidden
        // folders on and the second turns them off again.
        for (on in listOf(true, false)) {
            val privacy = Robolectric.buildActivity(SecurityActivity::class.java).setup().get()
            privacy.findViewById<View>(R.id.clDisplayHidden).performClick()
            Device.waitFor { hidden.all { (it in shown()) == on } }
            // The hidden mark is checked only in the pass where the hidden folders are listed.
            if (on) assertEquals(View.VISIBLE, mark("Pictures/.Secret"))
        }
    }

    @Test
    fun theStartedMainScreenFollowsMediaStoreChanges() {
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        context.getSharedPreferences("ActivityPREF", Context.MODE_PRIVATE).edit().putBoolean("activity_executed", true).commit()
        // MediaStoreRows is registered under the media authority, so the app's MediaStore queries
        // are answered by it.
        Robolectric.setupContentProvider(MediaStoreRows::class.java, "media")
        Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("isStartFromLoading", true)).setup()
        // Reads every stored row from the AI peoples bind table, blocking until the Room query
        // returns.
        fun rows() = runBlocking { MainRoomDatabase.getInstance(context).getAiPeoplesBindDao().getAllItems() }

        val file = File(root, "DCIM/Camera/new.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        // The id 7 is what the uri below ends in, so a query for that uri returns this file's
        // path.
        MediaStoreRows.paths[7L] = file.path
        val uri = Uri.parse("content://media/external/images/media/7")
        context.contentResolver.notifyChange(uri, null)
        // The change notice alone leads to a stored row with the file's path and MediaStore id 7.
        Device.waitFor { rows().any { it.path == file.path && it.idColumn == 7L } }

        // The map still holds the path, so the file on disk must be gone for the row to be
        // dropped.
        file.delete()
        context.contentResolver.notifyChange(uri, null)
        Device.waitFor { rows().none { it.path == file.path } }
    }

    @Test
    fun pickModeReturnsTheChosenItemToTheCaller() {
        File(root, "DCIM/Camera/a.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        context.getSharedPreferences("ActivityPREF", Context.MODE_PRIVATE).edit().putBoolean("activity_executed", true).commit()
        Device.run(context, PGMediaWorker.fullScanRequest())

        // The PICK_PHOTOS action with multiple selection allowed starts the main screen in pick
        // mode on its Photos tab.
        val pick = Intent("PICK_PHOTOS").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true).putExtra("isStartFromLoading", true)
        val main = Robolectric.buildActivity(MainActivity::class.java, pick).setup().get()
        val photos = main.supportFragmentManager.fragments.filterIsInstance<PhotosFragment>().single()
        val grid = photos.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        Device.waitFor { (0 until (grid.adapter?.itemCount ?: 0)).any { grid.adapter!!.getItemViewType(it) in 1..4 } }
        Device.layOut(grid)
        Device.clickable()
        val adapter = grid.adapter as AlbumAdapter
        val photo = (0 until adapter.itemCount).first { adapter.getItemViewType(it) in 1..4 }
        grid.findViewHolderForAdapterPosition(photo)!!.itemView.performClick()

        val share = main.findViewById<TextView>(R.id.btnShare)
        // Selecting one photo sets the share button's text to the share_item string with a count
        // of 1.
        Device.waitFor { share.text.toString() == main.getString(R.string.share_item, 1) }
        share.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The selection dialog is a child fragment of one of the top-level fragments, so the
        // children of each are searched.
        val dialog = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<SelectItemDialog>().single()
        dialog.requireView().findViewById<View>(R.id.btnPositive).performClick()
        Device.waitFor { main.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(main).resultCode)
        // The picked items come back in the result's ClipData, one item for the one photo chosen.
        val clip = shadowOf(main).resultIntent.clipData!!
        assertEquals(1, clip.itemCount)
    }

    @Test
    fun aFailedMoveShowsInTheBubbleAndItsRetrySucceedsOnceTheCauseIsGone() {
        val photo = File(root, "A/a.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        // a folder of the same name stands where the photo is to go
        val blocker = File(root, "B/a.jpg").apply { mkdirs(); File(this, "x").writeBytes(byteArrayOf(1)) }
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        context.getSharedPreferences("ActivityPREF", Context.MODE_PRIVATE).edit().putBoolean("activity_executed", true).commit()
        Device.run(context, PGMediaWorker.fullScanRequest())
        // The move is created first so that its work id can be stored on the queued operation row
        // before the work runs.
        val move = PGFileOperation.createWorkRequest(FileOperationType.MOVE)
        runBlocking {
            // One MOVE entry takes A/a.jpg into folder B, marked as still loading and tied to this
            // work id.
            RoomItemRepository(context).insertItems(listOf(RoomFileOperation(photo.path, File(root, "B").path, FileOperationType.MOVE, move.id, LoadingStatus.LOADING)))
        }
        Device.run(context, move)

        val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("isStartFromLoading", true)).setup().get()
        val bubble = main.findViewById<ExtendedFloatingActionButton>(R.id.notificationBubble)
        Device.waitFor { bubble.isVisible }
        // The bubble's text is the count of failed operations, one here.
        assertEquals("1", bubble.text.toString())
        Device.clickable()
        bubble.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = main.supportFragmentManager.findFragmentByTag("FailFileOperationDialog") as FileOperationFailDialog
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The failure dialog's list shows two rows for the one failed move.
        Device.waitFor { (list.adapter?.itemCount ?: 0) == 2 }

        // Removing the blocking directory lets the retried move succeed.
        blocker.deleteRecursively()
        Device.layOut(list)
        // Retry is pressed on the list's first row.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btnTryAgain).performClick()
        // Success is checked on disk, with the photo now a file at B/a.jpg and gone from A, and
        // also in the UI, where the bubble has hidden.
        Device.waitFor { File(root, "B/a.jpg").isFile && !photo.exists() && !bubble.isVisible }
    }

    @Test
    fun aLockedAppOpensItsTabsOnlyAfterItsCode() {
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        context.getSharedPreferences("ActivityPREF", Context.MODE_PRIVATE).edit().putBoolean("activity_executed", true).commit()
        // Stores a PIN of 1234 and turns on the lock for the whole app.
        PrivatePreferenceHelper.INSTANCE.apply {
            putString2(context, "KEY_SET_LOCK_TYPE", "PIN")
            putString2(context, "KEY_SET_LOCK_VALUE", "1234")
            putBoolean2(context, "KEY_LOCK_FULL_APP", true)
        }
        try {
            // The first pass cancels the lock and the second passes it, with a fresh MainActivity
            // built in each.
            for (passed in listOf(false, true)) {
                val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("isStartFromLoading", true)).setup().get()
                val lock = shadowOf(main).nextStartedActivity
                assertEquals(LockActivity::class.java.name, lock.component!!.className)
                // LockActivity is not built here; its result is sent straight back to
                // MainActivity.
                shadowOf(main).receiveResult(lock, if (passed) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
                shadowOf(Looper.getMainLooper()).idle()
                // A cancelled lock finishes the main screen, and a passed lock keeps it open.
                assertEquals(!passed, main.isFinishing)
            }
        } finally {
            // Removes the lock keys the test wrote, even when an assertion fails.
            PrivatePreferenceHelper.INSTANCE.apply {
                remove2(context, "KEY_SET_LOCK_TYPE"); remove2(context, "KEY_SET_LOCK_VALUE"); remove2(context, "KEY_LOCK_FULL_APP")
            }
        }
    }

    @Test
    fun thePrivateAlbumOpensOnlyAfterTheCodeAndAForgottenCodeIsReplacedOnTheWay() {
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        context.getSharedPreferences("ActivityPREF", Context.MODE_PRIVATE).edit().putBoolean("activity_executed", true).commit()
        PrivatePreferenceHelper.INSTANCE.putString2(context, "KEY_SET_LOCK_TYPE", "PIN")
        PrivatePreferenceHelper.INSTANCE.putString2(context, "KEY_SET_LOCK_VALUE", "1234")
        // Stores the security question and answer that the forgotten-code path checks.
        app.folder.QaPrefsViewModel(context).saveQuestionAnswer("Pet?", "Rex")
        try {
            val main = Robolectric.buildActivity(MainActivity::class.java, Intent().putExtra("isStartFromLoading", true)).setup().get()
            val pager = main.findViewById<ViewPager2>(R.id.mainFragmentContainer)
            val albums = albumsTab(main)
            val list = albums.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            val adapter = list.adapter as app.albums.AlbumAdapter
            // The private album's tile is listed under its virtual path PRIVATE_MEDIA/Private.
            Device.waitFor { adapter.currentList!!.any { it.path == "PRIVATE_MEDIA/Private" } }
            for (passed in listOf(false, true)) {
                Device.layOut(list)
                Device.clickable()
                // Clicking the private album starts LockActivity instead of opening the album.
                list.findViewHolderForAdapterPosition(adapter.currentList!!.indexOfFirst { it.path == "PRIVATE_MEDIA/Private" })!!.itemView.performClick()
                shadowOf(Looper.getMainLooper()).idle()
                val asked = shadowOf(main).nextStartedActivity
                val lock = Robolectric.buildActivity(LockActivity::class.java, asked).setup().get()
                if (passed) {
                    // Forgot: a wrong answer is refused, the right one lets a new code be set twice
                    lock.findViewById<View>(R.id.btnForgot).performClick()
                    val question = shadowOf(lock).nextStartedActivity
                    val reset = Robolectric.buildActivity(SecurityResetActivity::class.java, question).setup().get()
                    val answer = reset.findViewById<android.widget.EditText>(R.id.auto_complete_answer_textview)
                    // A wrong answer leaves the reset screen open.
                    answer.setText("bob"); confirm(reset)
                    assertEquals(false, reset.isFinishing)
                    // " rex " is accepted against the stored "Rex", so the answer is matched
                    // without regard to case or surrounding spaces.
                    answer.setText(" rex "); confirm(reset)
                    // The reset screen's result is handed back to the lock screen, which then
                    // moves on to setting a new code.
                    shadowOf(lock).receiveResult(question, shadowOf(reset).resultCode, null)
                    shadowOf(Looper.getMainLooper()).idle()
                    // The new code is entered and confirmed twice, the same as a first-time setup.
                    typePin(lock, "5678"); confirm(lock)
                    typePin(lock, "5678"); confirm(lock)
                    // No further screen is started, so the security question is not asked again
                    // after a reset.
                    assertEquals(null, shadowOf(lock).nextStartedActivity) // no first-setup question
                    assertEquals("5678", PrivatePreferenceHelper.INSTANCE.getString2(context, "KEY_SET_LOCK_VALUE", null))
                } else {
                    // Backing out of the lock finishes it without a passing result.
                    lock.onBackPressedDispatcher.onBackPressed()
                }
                assertTrue(lock.isFinishing)
                // The lock's own result code and intent are passed back to MainActivity unchanged.
                shadowOf(main).receiveResult(asked, shadowOf(lock).resultCode, shadowOf(lock).resultIntent)
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(false, main.isFinishing)
                // The main screen stays open on the Albums tab whether the lock was passed or not.
                assertEquals(1, pager.currentItem)
                val opened = shadowOf(main).nextStartedActivity
                // The album is opened only after a passed lock, and an empty intent means no album
                // was started.
                assertEquals(if (passed) "PRIVATE_MEDIA/Private" else null, opened?.getStringExtra("ALBUM_PATH"))
            }
        } finally {
            // Removes the PIN keys this test stored, even when an assertion fails.
            PrivatePreferenceHelper.INSTANCE.remove2(context, "KEY_SET_LOCK_TYPE")
            PrivatePreferenceHelper.INSTANCE.remove2(context, "KEY_SET_LOCK_VALUE")
        }
    }
}
