package com.talrevex.gallery.mainui

import android.Manifest
import android.content.Context
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import albums.AlbumAdapter
import app.albums.picker.PhotosFragment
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

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Device.freshViewModels()
        Device.workManager(context)
        root = Device.storage(context)
    }

    private lateinit var root: File

    /** Idles the main thread until [done] holds, while the workers run. */
    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("condition not met")
    }

    @After
    fun tearDown() = Device.closeDatabase()

    @Test
    fun firstStartGoesThroughThePermissionScreenToTheScannedPhotos() {
        File(root, "DCIM/Camera/a.jpg").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val permission = shadowOf(first).nextStartedActivity
        assertEquals(PGPermissionActivity::class.java.name, permission.component!!.className)
        assertTrue(first.isFinishing)

        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val gate = Robolectric.buildActivity(PGPermissionActivity::class.java, permission).setup().get()
        assertTrue(context.getSharedPreferences("ActivityPREF", Context.MODE_PRIVATE).getBoolean("activity_executed", false))
        val main = shadowOf(gate).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)

        val controller = Robolectric.buildActivity(MainActivity::class.java, main).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.findViewById<ViewPager2>(R.id.mainFragmentContainer)
        assertEquals(3, pager.adapter!!.itemCount)
        assertTrue(!activity.isFinishing)

        // the first scans and the face pass, whose forced MediaStore scan finds this device's
        // empty MediaStore; coming back to the app rescans the storage and fills the Photos tab
        val work = WorkManager.getInstance(context)
        waitFor { work.getWorkInfos(WorkQuery.Builder.fromStates(listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED)).build()).get().isEmpty() }
        controller.stop().restart()
        val photos = activity.supportFragmentManager.fragments.filterIsInstance<PhotosFragment>().single()
        val grid = photos.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (grid.adapter?.itemCount ?: 0) > 0 }
        val adapter = grid.adapter as AlbumAdapter
        assertTrue((0 until adapter.itemCount).any { adapter.getItemViewType(it) !in setOf(5, 8) })
    }
}
