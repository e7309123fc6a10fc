package app.viewmodel3

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.core.os.bundleOf
import app.navargs.EditScreenFragmentArgs
import com.talrevex.photoeditor.editordata.editorparcelData.PECommonParcelData
import java.io.File
import model.AvailableDataType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testutil.Device

@RunWith(RobolectricTestRunner::class)
class EditViewModelTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aPhotoOpensAtTheWorkingSizeAndIsSavedAsANewImage() {
        val photo = File(Device.storage(context), "DCIM/Camera/a.jpg").apply { parentFile!!.mkdirs() }
        photo.outputStream().use { Bitmap.createBitmap(1600, 1000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val args = EditScreenFragmentArgs.fromBundle(bundleOf("imgData" to PECommonParcelData(Uri.fromFile(photo), AvailableDataType.URI)))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val model = EditViewModel(context, args, activity) { }
        model.bitmap.observeForever { }
        Device.waitFor(300) { model.bitmap.value != null }
        assertEquals(listOf(1152, 720), listOf(model.bitmap.value!!.width, model.bitmap.value!!.height))

        var saved: Uri? = null
        model.savePhotoInStorage({ saved = it }, { })
        Device.waitFor(300) { saved != null }
        assertTrue(saved.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()))
        val row = shadowOf(context.contentResolver).insertStatements.last()
        assertEquals("image/jpeg", row.contentValues.getAsString(MediaStore.Images.Media.MIME_TYPE))
    }
}
