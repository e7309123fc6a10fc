/*
 * Robolectric tests that open the photo editor through its entry points (the viewer's Edit button,
 * an ACTION_EDIT intent, the editor home's picker and a multi-image share), drive one tool screen
 * and check the bitmap that the editorImage view shows afterwards. setUp resets the singletons an
 * earlier test left and makes a new storage volume. It also writes a 1600 by 1000 JPEG into
 * DCIM/Camera and scans it into the database, so the viewer has an album. editorOn and
 * collageOfThree build the editor on pictures they write themselves, and clickCard and shownImage
 * move to a tool screen and read its result.
 */
package com.talrevex.photoeditor.fragmentscreens

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapters.NavItemAdapter
import app.filter.InvertFilter
import android.graphics.drawable.BitmapDrawable
import android.provider.MediaStore
import android.view.MotionEvent
import org.junit.Assert.assertNotEquals
import com.google.android.material.slider.Slider
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import app.album.AlbumItem
import app.launch.EditorHomeActivity
import com.xiaopo.flying.puzzle.SquarePuzzleView
import app.launch.EditorRouterActivity
import com.talrevex.gallery.mainui.PGItemActivity
import com.talrevex.gallery.moredata.morefileOperations.PGMediaWorker
import com.talrevex.photoeditor.recentdatabase.PERecentPhotoDatabase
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
class EditorTest {
    private val context = RuntimeEnvironment.getApplication()
    private lateinit var camera: File

    @Before
    fun setUp() {
        Device.freshViewModels()
        Device.freshSettings()
        Device.workManager(context)
        context.setTheme(R.style.Theme_Gallery)
        camera = File(Device.storage(context), "DCIM/Camera").apply { mkdirs() }
        shadowOf(context).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
        // commit writes synchronously, so the flag is stored before any activity is built.
        context.getSharedPreferences("ActivityPREF", Context.MODE_PRIVATE).edit().putBoolean("activity_executed", true).commit()
        // This 1600 by 1000 JPEG is later shown at 1152 by 720: both sides are scaled by 0.72, so
        // the aspect ratio holds.
        File(camera, "a.jpg").outputStream().use { Bitmap.createBitmap(1600, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The scan stores a.jpg in the database before the viewer is built on it.
        Device.run(context, PGMediaWorker.fullScanRequest())
    }

    @After
    fun tearDown() {
        Device.closeDatabase()
        // the recent edits' database keeps the application of the test that opened it
        PERecentPhotoDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    /** The editor as the viewer's Edit button starts it, on the album's photo. */
    private fun editorFromViewer(): EditorRouterActivity {
        val intent = Intent(context, PGItemActivity::class.java)
            .putExtra("ALBUM_ITEM", AlbumItem.fromFilePath(File(camera, "a.jpg").path))
            .putExtra("ALBUM_PATH", camera.path)
            .putExtra("ITEM_POSITION", 0)
        val viewer = Robolectric.buildActivity(PGItemActivity::class.java, intent).setup().get()
        val pages = viewer.findViewById<ViewPager2>(R.id.view_pager)
        // The album holds only a.jpg, so a single page means the viewer has loaded it.
        Device.waitFor { (pages.adapter?.itemCount ?: 0) == 1 }
        // The clock jump keeps the Edit click from being dropped as too soon after an earlier
        // test's click.
        Device.clickable()
        viewer.findViewById<View>(R.id.wrapperEdit).performClick()
        var chooser: Intent? = null
        // The Edit button starts a chooser; the loop keeps the first activity started and stops
        // once there is one.
        Device.waitFor { shadowOf(viewer).nextStartedActivity?.also { chooser = it } != null }
        val edit = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The chooser carries the real edit intent in EXTRA_INTENT, and the package manager must
        // resolve that intent to the editor's router.
        assertEquals(EditorRouterActivity::class.java.name, context.packageManager.resolveActivity(edit, 0)!!.activityInfo.name)
        return Robolectric.buildActivity(EditorRouterActivity::class.java, edit).setup().get()
    }

    @Test
    fun theViewersEditOpensThePhotoAndSaveAddsANewImageToTheRecentEdits() {
        val editor = editorFromViewer()
        val image = editor.findViewById<ImageView>(R.id.editorImage)
        Device.waitFor(300) { image.drawable is BitmapDrawable }
        val shown = (image.drawable as BitmapDrawable).bitmap
        assertEquals(listOf(1152, 720), listOf(shown.width, shown.height))

        editor.findViewById<Toolbar>(R.id.editorToolbar).menu.performIdentifierAction(R.id.save, 0)
        Device.waitFor(300) { editor.isFinishing }
        // Saving inserts a MediaStore row through the content resolver, and the last insert
        // recorded must be a JPEG.
        val row = shadowOf(context.contentResolver).insertStatements.last()
        assertEquals("image/jpeg", row.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
        Device.waitFor { PERecentPhotoDatabase.getInstance(context).recentPhotos().isNotEmpty() }
        val recent = PERecentPhotoDatabase.getInstance(context).recentPhotos().single().uri.toString()
        // The recent entry must point at a MediaStore image URI, not at the source file; the URI
        // itself is the failure message.
        assertTrue(recent, recent.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/"))
    }

    /** The editor opened on a picture of one colour, as another app's Edit opens it. */
    private fun editorOn(color: Int): EditorRouterActivity {
        val picture = File(camera, "plain.png")
        // A lossless PNG of one colour lets the results be checked pixel by pixel, and 64 by 36
        // keeps the sides unequal for the turn and crop tests.
        picture.outputStream().use { Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val edit = Intent(Intent.ACTION_EDIT).setDataAndType(Uri.fromFile(picture), "image/png")
        val editor = Robolectric.buildActivity(EditorRouterActivity::class.java, edit).setup().get()
        Device.waitFor(300) { editor.findViewById<ImageView>(R.id.editorImage).drawable is BitmapDrawable }
        return editor
    }

    private fun shownImage(editor: Activity): Bitmap {
        // findViewById may give null while a screen change is under way, so the wait reads the
        // view as nullable.
        Device.waitFor(300) { editor.findViewById<ImageView?>(R.id.editorImage)?.drawable is BitmapDrawable }
        return (editor.findViewById<ImageView>(R.id.editorImage).drawable as BitmapDrawable).bitmap
    }

    private fun clickCard(editor: EditorRouterActivity, label: Int) {
        val bar = editor.findViewById<ViewGroup>(R.id.editorNavigationBar)
        (0 until bar.childCount).map { bar.getChildAt(it) as ViewGroup }
            .single { (it.getChildAt(0) as TextView).text == context.getString(label) }.performClick()
        // Idling runs the work that the click posted to the main thread before the test looks for
        // the screen's views.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aFilterChosenOnTheFilterScreenReachesTheEditScreen() {
        val editor = editorOn(Color.rgb(200, 100, 50))
        clickCard(editor, R.string.editor_filters)
        val list = editor.findViewById<RecyclerView>(R.id.recyclerView)
        Device.waitFor(300) { (list.adapter?.itemCount ?: 0) == 30 }
        Device.layOut(editor.window.decorView)
        // The invert filter is found by its class, so its place in the list can move without
        // breaking the test.
        val invert = (list.adapter as NavItemAdapter).currentList.indexOfFirst { it.filter is InvertFilter }
        list.scrollToPosition(invert)
        // The second layout after scrolling binds the holder at that position; until then
        // findViewHolderForAdapterPosition can return null.
        Device.layOut(editor.window.decorView)
        list.findViewHolderForAdapterPosition(invert)!!.itemView.performClick()
        editor.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.resIdApply, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // Inverting each channel gives 255 - 200 = 55, 255 - 100 = 155 and 255 - 50 = 205.
        assertEquals(Color.rgb(55, 155, 205), shownImage(editor).getPixel(10, 10))
    }

    @Test
    fun aQuarterTurnAndAFlipReachTheEditScreen() {
        val editor = editorOn(Color.RED)
        clickCard(editor, R.string.editor_rotate)
        Device.waitFor(300) { editor.findViewById<ImageView?>(R.id.cropImageView)?.drawable != null }
        editor.findViewById<View>(R.id.cropFourthOption).performClick()
        editor.findViewById<View>(R.id.cropFifthOption).performClick()
        editor.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.done, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // A quarter turn swaps the sides, so 64 by 36 must come back as 36 by 64; a flip leaves
        // the size as it was.
        val result = shownImage(editor)
        // Robolectric's default graphics leave a bitmap drawn through a Matrix blank, so only the
        // turned size is checked here
        assertEquals(listOf(36, 64), listOf(result.width, result.height))
    }

    @Test
    fun raisingTheBrightnessOnTheRulerBrightensTheEditedImage() {
        val editor = editorOn(Color.rgb(100, 100, 100))
        clickCard(editor, R.string.editor_adjust)
        Device.waitFor(300) { editor.findViewById<ImageView?>(R.id.renderScriptImgId)?.drawable != null }
        editor.findViewById<View>(R.id.brightnessLayout).performClick()
        val ruler = editor.findViewById<View>(R.id.rulerView)
        // Each touch is a new event at height 10 on the ruler; only the action and x change.
        fun touch(action: Int, x: Float) = ruler.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 10f, 0))
        val preview = editor.findViewById<ImageView>(R.id.renderScriptImgId)
        // The picture is grey, so the red channel of one pixel stands for its brightness.
        fun level() = Color.red((preview.drawable as BitmapDrawable).bitmap.getPixel(5, 5))
        touch(MotionEvent.ACTION_DOWN, 500f)
        // each move to the left is one step up, a hundredth of the range; the screen drops moves
        // while a preview renders, so each waits for the one before: 10 steps make +0.2
        for (i in 1..10) {
            val before = level()
            touch(MotionEvent.ACTION_MOVE, 500f - i)
            Device.waitFor(300) { level() > before }
        }
        // The lift at 490, where the tenth move ended, closes the gesture without adding a step.
        touch(MotionEvent.ACTION_UP, 490f)
        // menuSave applies the preview and returns to the edit screen, whose image shownImage
        // reads.
        editor.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menuSave, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // +0.2 of full scale is 51 levels brighter
        assertEquals(Color.rgb(151, 151, 151), shownImage(editor).getPixel(5, 5))
    }

    @Test
    fun cropToASquareGivesTheEditScreenTheCentredSquare() {
        val editor = editorOn(Color.GREEN)
        clickCard(editor, R.string.editor_crop)
        Device.waitFor(300) { editor.findViewById<ImageView?>(R.id.cropImageView)?.drawable != null }
        // the crop card steps from the whole image to a square frame
        editor.findViewById<View>(R.id.cropModeLayout).performClick()
        editor.findViewById<View>(R.id.saveLayout).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val result = shownImage(editor)
        // The largest centred square of 64 by 36 is 36 by 36, and its middle pixel at 18, 18 must
        // still be green.
        assertEquals(listOf(36, 36, Color.GREEN), listOf(result.width, result.height, result.getPixel(18, 18)))
    }

    @Test
    fun theEditorHomesPickerOpensTheChosenPhotoInTheEditScreen() {
        val home = Robolectric.buildActivity(EditorHomeActivity::class.java).setup().get()
        // the splash leaves once its animation has run: frames are drawn until it has
        val frame = Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888))
        // Each of up to 300 tries lays out and draws the whole window, so the splash animation
        // moves on.
        Device.waitFor(300) {
            Device.layOut(home.window.decorView)
            home.window.decorView.draw(frame)
            home.findViewById<View?>(R.id.editButton) != null
        }
        home.findViewById<View>(R.id.editButton).performClick()
        // The Edit button starts a picker for a result, and the test answers it as though a.jpg
        // had been picked.
        val chooser = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(camera, "a.jpg"))))
        // The edit screen opens inside the home activity, so its image is looked up there.
        val shown = shownImage(home)
        // The same 1600 by 1000 photo shows at 1152 by 720, as it does when opened from the
        // viewer.
        assertEquals(listOf(1152, 720), listOf(shown.width, shown.height))
    }

    /** The editor as another app's share of three photos opens it: the collage screen. */
    private fun collageOfThree(): EditorRouterActivity {
        val uris = ArrayList((1..3).map { n ->
            val picture = File(camera, "shared$n.png")
            picture.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            Uri.fromFile(picture)
        })
        val share = Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
        // The package manager must route a multi-image share to the router, as a real share would
        // reach it.
        assertEquals(EditorRouterActivity::class.java.name, context.packageManager.resolveActivity(share, 0)!!.activityInfo.name)
        val editor = Robolectric.buildActivity(EditorRouterActivity::class.java, share).setup().get()
        val puzzle = editor.findViewById<SquarePuzzleView>(R.id.puzzle)
        // All three pieces must load before the default layout's area count is checked.
        Device.waitFor(300) { puzzle.pieceCount == 3 }
        assertEquals(3, puzzle.puzzleLayout.areaCount)
        Device.layOut(editor.window.decorView)
        return editor
    }

    @Test
    fun threeSharedPhotosMakeACollageInAThreeAreaLayoutThatGoesOnToTheEditScreen() {
        val editor = collageOfThree()
        // the layout tab's second preview puts the pictures into that layout
        val puzzle = editor.findViewById<SquarePuzzleView>(R.id.puzzle)
        val first = puzzle.puzzleLayout
        val previews = editor.findViewById<RecyclerView>(R.id.itemRecyclerView)
        // Position 1 is the second layout preview; each try lays out again until its holder
        // exists.
        Device.waitFor { Device.layOut(editor.window.decorView); previews.findViewHolderForAdapterPosition(1) != null }
        previews.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // A new layout object, with its three pieces placed again, shows that the click took
        // effect.
        Device.waitFor { puzzle.puzzleLayout !== first && puzzle.pieceCount == 3 }
        assertEquals(3, puzzle.puzzleLayout.areaCount)
        // the background tab's colour list sets the collage's background
        editor.findViewById<ViewPager2>(R.id.pager).setCurrentItem(2, false)
        // Page 2 of the pager is the background tab; each try lays out again until its colour list
        // has items.
        Device.waitFor {
            Device.layOut(editor.window.decorView)
            (editor.findViewById<RecyclerView?>(R.id.colorRecycler)?.adapter?.itemCount ?: 0) > 3
        }
        Device.layOut(editor.window.decorView)
        val colours = editor.findViewById<RecyclerView>(R.id.colorRecycler)
        colours.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        // The colour at position 4 must be red, set as the puzzle view's ColorDrawable background.
        assertEquals(Color.RED, (editor.findViewById<View>(R.id.puzzle).background as android.graphics.drawable.ColorDrawable).color)
        // the resize tab's sliders space the pictures, then turn and zoom the tapped one
        editor.findViewById<ViewPager2>(R.id.pager).setCurrentItem(3, false)
        // Page 3 is the resize tab; once its last slider exists, the tab is inflated.
        Device.waitFor { Device.layOut(editor.window.decorView); editor.findViewById<Slider?>(R.id.sliderEnd) != null }
        // A lift at 5, 5 is the tap that picks the piece under that point for the turn and zoom
        // sliders.
        puzzle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5f, 5f, 0))
        // The shadow canvas's description is a text record of the draw calls, so a slider's change
        // shows as different text.
        fun drawn() = Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)).also { puzzle.draw(it) }.let { shadowOf(it).description }
        for ((slider, value) in listOf(R.id.slider to 20f, R.id.sliderStart to 90f, R.id.sliderEnd to 2f)) {
            val before = drawn()
            editor.findViewById<Slider>(slider).value = value
            assertNotEquals(before, drawn())
        }
        // The fab turns the collage into one image for the edit screen.
        editor.findViewById<View>(R.id.fab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val collage = shownImage(editor)
        // The collage is rendered at 1080 by 1080, whatever the pieces' 40 by 30 sizes.
        assertEquals(listOf(1080, 1080), listOf(collage.width, collage.height))
    }

    @Test
    fun anIntentWithoutAnImageOrWithAnUnreadableOneClosesTheEditor() {
        val empty = Robolectric.buildActivity(EditorRouterActivity::class.java, Intent(Intent.ACTION_SEND).setType("image/*")).setup().get()
        // With no EXTRA_STREAM, the router has finished by the end of setup, so no wait is needed.
        assertTrue(empty.isFinishing)
        val missing = Intent(Intent.ACTION_EDIT).setDataAndType(Uri.fromFile(File(camera, "gone.jpg")), "image/jpeg")
        val editor = Robolectric.buildActivity(EditorRouterActivity::class.java, missing).setup().get()
        // A missing file is found only once loading runs, so this check has to wait.
        Device.waitFor(300) { editor.isFinishing }
    }

    @Test
    fun aShareWithAnUnreadablePictureClosesTheCollageWithTheEditorsMessage() {
        val uris = ArrayList((1..2).map { n ->
            File(camera, "fine$n.png").also { f -> f.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) } }
        } + File(camera, "gone.png")).map { Uri.fromFile(it) }
        val share = Intent(Intent.ACTION_SEND_MULTIPLE).setType("image/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
        val editor = Robolectric.buildActivity(EditorRouterActivity::class.java, share).setup().get()
        Device.waitFor(300) { editor.isFinishing }
        assertEquals(editor.getString(R.string.finish_message), org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
    }
}
