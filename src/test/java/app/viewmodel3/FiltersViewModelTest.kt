/*
 * Gives FiltersViewModel a 4×2 bitmap through PendingImageHolder, using args that carry only the
 * BITMAP type. It then waits on the thumbnails LiveData by idling the main looper. The test checks
 * that there are 30 thumbnails and that three of the filters change sample pixels as expected.
 */
package app.viewmodel3

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.core.os.bundleOf
import app.filter.FlipFilter
import app.filter.InvertFilter
import app.filter.PosterizeFilter
import app.navargs.FiltersFragmentArgs
import com.talrevex.photoeditor.editordata.editorparcelData.PECommonParcelData
import editor.bitmap.PendingImageHolder
import model.AvailableDataType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FiltersViewModelTest {
    @Test
    fun theFilterListShowsTheEditedImageThroughEachFilter() {
        // left half red, right half a dark blue-green
        val image = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888)
        for (x in 0 until 4) for (y in 0 until 2) image.setPixel(x, y, if (x < 2) Color.RED else Color.rgb(10, 40, 90))
        // The parcel data below carries null with the BITMAP type, so the image is placed in the
        // holder before the view model is built.
        PendingImageHolder.store(image, true)
        val args = FiltersFragmentArgs.fromBundle(bundleOf("imgData" to PECommonParcelData(null, AvailableDataType.BITMAP)))
        val model = FiltersViewModel(RuntimeEnvironment.getApplication(), args) { }
        model.getThumbnails().observeForever { }
        // Polls up to 200 rounds, 25 ms apart, until a non-empty thumbnail list arrives.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (model.getThumbnails().value?.isNotEmpty() == true) break
            Thread.sleep(25)
        }
        val thumbnails = model.getThumbnails().value!!
        assertEquals(30, thumbnails.size)
        fun through(type: Class<*>) = thumbnails.single { type.isInstance(it.filter) }.bitmap!!
        // Inverting red (255, 0, 0) gives (0, 255, 255), which is cyan.
        assertEquals(Color.CYAN, through(InvertFilter::class.java).getPixel(0, 0))
        // The flip brings the right half's colour to the left edge, so pixel (0, 1) now reads (10,
        // 40, 90).
        assertEquals(Color.rgb(10, 40, 90), through(FlipFilter::class.java).getPixel(0, 1))
        // Posterizing (10, 40, 90) gives (0, 51, 102), with each channel landing on a multiple of
        // 51.
        assertEquals(Color.rgb(0, 51, 102), through(PosterizeFilter::class.java).getPixel(3, 0))
    }
}
