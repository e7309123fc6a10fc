package com.talrevex.gallery.moredata.morefileOperations

import android.app.AppOpsManager
import android.os.Environment
import android.os.Looper
import android.os.Process
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.data.room.RoomItem
import app.gallery.MediaType
import com.talrevex.gallery.database.roomdao.MainRoomDatabase
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class PGMediaWorkerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val root get() = Environment.getExternalStorageDirectory()

    @Before
    fun setUp() {
        // a storage volume and all-files access: the scan walks its folders
        ShadowEnvironment.setExternalStorageDirectory(ShadowEnvironment.addExternalDir("sd" + System.nanoTime()).toPath())
        Shadows.shadowOf(context.packageManager).setPackagesForUid(Process.myUid(), context.packageName)
        Shadows.shadowOf(context.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED
        )
        // a fresh WorkManager for each test's application
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
    }

    @After
    fun closeDatabase() {
        val field = MainRoomDatabase::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as MainRoomDatabase?)?.close()
        field.set(null, null)
    }

    private fun file(path: String) = File(root, path).apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }

    private fun run(request: OneTimeWorkRequest): WorkInfo.State {
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)
        repeat(200) {
            val state = workManager.getWorkInfoById(request.id).get().state
            if (state.isFinished) return state
            Thread.sleep(50)
            Shadows.shadowOf(Looper.getMainLooper()).idle()
        }
        throw AssertionError("scan did not finish")
    }

    private fun rows(): List<RoomItem> = runBlocking {
        MainRoomDatabase.getInstance(context).getAiPeoplesBindDao().getAllItems().sortedBy { it.displayName }
    }

    @Test
    fun fullScanStoresMediaAndFollowsChanges() {
        file("DCIM/Camera/a.jpg")
        file("DCIM/Camera/b.mp4")
        file("Pictures/Hidden/.nomedia")
        file("Pictures/Hidden/h.jpg")
        file("Movies/.thumbnails/t.jpg")
        file("Documents/notes.txt")

        assertEquals(WorkInfo.State.SUCCEEDED, run(PGMediaWorker.fullScanRequest()))
        val first = rows()
        assertEquals(listOf("a.jpg", "b.mp4"), first.map { it.displayName })
        assertEquals(listOf(MediaType.IMAGE, MediaType.VIDEO), first.map { it.type })
        assertEquals(File(root, "DCIM/Camera").path, first[0].parentPath)
        assertEquals("Camera", first[0].parentPathName)

        File(root, "DCIM/Camera/a.jpg").delete()
        file("DCIM/Camera/c.png")
        run(PGMediaWorker.fullScanRequest())
        assertEquals(listOf("b.mp4", "c.png"), rows().map { it.displayName })
    }

    @Test
    fun folderRescanComparesOnlyThatFolder() {
        file("DCIM/Camera/a.jpg")
        file("Pictures/p.jpg")
        run(PGMediaWorker.fullScanRequest())
        File(root, "Pictures/p.jpg").delete()
        file("DCIM/Camera/b.jpg")
        assertEquals(WorkInfo.State.SUCCEEDED, run(PGMediaWorker.folderScanRequest(File(root, "DCIM/Camera").path)))
        assertEquals(listOf("a.jpg", "b.jpg", "p.jpg"), rows().map { it.displayName })
    }
}
