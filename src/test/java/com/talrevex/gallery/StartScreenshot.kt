/*
 * Control passes from the launcher's MainActivity to the activity it starts, then to the
 * MainActivity that the permission screen starts. settle() runs between the steps and waits until
 * WorkManager reports no enqueued, running or blocked work. Once the decor view is sized to the
 * configured screen, describe() walks it and prints only visible views that have a resource id
 * name or text. A stop and restart between the two settles brings the storage contents into view
 * before anything is printed or drawn.
 */
package com.talrevex.gallery

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import com.talrevex.gallery.mainui.MainActivity
import com.talrevex.gallery.mainui.PGPermissionActivity
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testutil.Device

/**
 * The start command (not part of the ordinary test run): starts the app from its launcher on a
 * device whose storage holds three pictures and a video, grants storage access on the permission
 * screen as the user would, lets the scan settle, prints the visible views of the first screen and,
 * with -Drobolectric.graphicsMode=NATIVE where Robolectric's native graphics load, writes
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartScreenshot {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Polls up to 200 rounds, 50 ms apart, idling the main looper each round so that work and its
     * callbacks advance. It returns as soon as no pending work is left and otherwise gives up
     * silently after the last round.
     */
    private fun settle() {
        val work = WorkManager.getInstance(context)
        val pending = WorkQuery.Builder.fromStates(listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.BLOCKED)).build()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (work.getWorkInfos(pending).get().isEmpty()) return
            Thread.sleep(50)
        }
    }

    private fun describe(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        // Only ids with a nonzero top byte are looked up, which skips ids made by
        // View.generateViewId; runCatching drops any id the resources cannot name.
        val id = if (view.id != View.NO_ID && view.id ushr 24 != 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        // Blank text counts as none, so a view is printed only with a named id or real text, while
        // its children are still walked either way.
        val text = (view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
        if (id != null || text != null) {
            println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), depth + 1)
    }

    @Test
    fun start() {
        // WorkManager is prepared before any activity starts, so work the app enqueues has
        // something to run on.
        Device.workManager(context)
        val root = Device.storage(context)
        for ((i, colour) in listOf(Color.RED, Color.GREEN, Color.BLUE).withIndex()) {
            val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(colour) }
            File(root, "Pictures/Start/photo$i.png").apply { parentFile!!.mkdirs() }.outputStream().use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
        // The video is 64 zero bytes, only a file with a video extension.
        File(root, "Movies/clip.mp4").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(64))

        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val first = Robolectric.buildActivity(MainActivity::class.java, launcher).setup().get()
        // The first start, made before any permission is granted, launches another activity; its
        // intent is captured and its class name printed.
        val permission = shadowOf(first).nextStartedActivity
        println("first start: " + permission.component!!.shortClassName)
        // Permissions are granted before the permission screen is built, so it can pass straight
        // on as it would after the user allows access.
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        val gate = Robolectric.buildActivity(PGPermissionActivity::class.java, permission).setup().get()
        // The next MainActivity is built from the intent the permission screen started and is kept
        // as a controller for the lifecycle steps below.
        val controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(gate).nextStartedActivity).setup()
        settle()
        // the first scans have run; coming back to the app rescans what is on the storage
        controller.stop().restart()
        settle()

        val decor = controller.get().window.decorView
        // 1233 × 2673 px is the configured 411 × 891 dp at the xxhdpi factor of 3. The decor is
        // measured and laid out at full-screen size before printing or drawing.
        decor.measure(View.MeasureSpec.makeMeasureSpec(1233, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2673, View.MeasureSpec.EXACTLY))
        decor.layout(0, 0, 1233, 2673)
        println("the screen shows:")
        describe(decor, 1)
        // Drawing into a bitmap needs native graphics; otherwise only the text listing is
        // produced.
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            val png = File("target/start-screen.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("picture: " + png.absolutePath)
        } else {
            println("no picture: run with -Drobolectric.graphicsMode=NATIVE where Robolectric's native graphics load")
        }
    }
}
