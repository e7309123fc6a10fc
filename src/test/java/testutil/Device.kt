package testutil

import android.app.AppOpsManager
import android.content.Context
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import java.time.Duration
import androidx.work.Configuration
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import com.talrevex.gallery.database.roomdao.MainRoomDatabase
import java.io.File
import java.util.concurrent.Executors
import org.robolectric.Shadows
import org.robolectric.shadows.ShadowEnvironment

/** The parts of a device that the tests set up: storage, WorkManager and the app's database. */
object Device {
    /** A fresh storage volume that the app may read and write whole; returns its root. */
    fun storage(context: Context): File {
        val root = ShadowEnvironment.addExternalDir("sd" + System.nanoTime())
        ShadowEnvironment.setExternalStorageDirectory(root.toPath())
        Shadows.shadowOf(context.packageManager).setPackagesForUid(Process.myUid(), context.packageName)
        Shadows.shadowOf(context.getSystemService(AppOpsManager::class.java)).setMode(
            AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, Process.myUid(), context.packageName, AppOpsManager.MODE_ALLOWED
        )
        // FileProvider keeps the roots it read first, those of an earlier test's volume
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
            .get(null) as HashMap<*, *>).clear()
        return root
    }

    /** A WorkManager of its own for this test's application. */
    fun workManager(context: Context) {
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        WorkManager.initialize(context, Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build())
    }

    /** Enqueues the request and waits until it has finished. */
    fun run(context: Context, request: OneTimeWorkRequest): WorkInfo.State {
        val workManager = WorkManager.getInstance(context)
        workManager.enqueue(request)
        repeat(200) {
            val state = workManager.getWorkInfoById(request.id).get().state
            if (state.isFinished) return state
            Thread.sleep(50)
            Shadows.shadowOf(Looper.getMainLooper()).idle()
        }
        throw AssertionError("work did not finish")
    }

    /** Idles the main thread until [done] holds, [tries] times 50 ms at most, while the workers run. */
    fun waitFor(tries: Int = 200, done: () -> Boolean) {
        repeat(tries) {
            Shadows.shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        throw AssertionError("condition not met")
    }

    /** Measures and lays out [view] on a 1080-pixel-wide screen of the given height. */
    fun layOut(view: android.view.View, height: Int = 1920) {
        view.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(height, android.view.View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, 1080, height)
    }

    /** Forgets the view-model factory that holds an earlier test's application. */
    fun freshViewModels() {
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance")
            .apply { isAccessible = true }.set(null, null)
    }

    /** Forgets the settings and the night mode that an earlier test chose. */
    fun freshSettings() {
        app.settings.SettingsManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private var lastClick = 0L

    /**
     * Moves the clock a minute past the last click of any test in this class loader: the app's
     * clicks are taken once in 600 ms of uptime, and each test starts the clock anew.
     */
    fun clickable() {
        val target = maxOf(SystemClock.uptimeMillis(), lastClick) + 60_000
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(target - SystemClock.uptimeMillis()))
        lastClick = target
    }

    /** Closes the database so that the next test opens its own. */
    fun closeDatabase() {
        val field = MainRoomDatabase::class.java.getDeclaredField("instance")
        field.isAccessible = true
        (field.get(null) as MainRoomDatabase?)?.close()
        field.set(null, null)
    }
}
