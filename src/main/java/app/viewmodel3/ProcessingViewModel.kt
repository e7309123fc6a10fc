/*
 * Supplies the bitmap a tool screen edits. With BITMAP it takes the bitmap held by
 * PendingImageHolder, scaling it to 720p first unless it is already scaled. With URI it loads the
 * uri through UriBitmapLoader. saving is true while either load runs, and onError is called when
 * the parcel has no bitmap or uri.
 */
package app.viewmodel3

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talrevex.photoeditor.editordata.editorparcelData.PECommonParcelData
import editor.bitmap.BitmapScaler
import editor.bitmap.PendingImageHolder
import editor.bitmap.UriBitmapLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.AvailableDataType

/**
 * Loads the image that a tool screen works on: the pending bitmap of the edit screen, or the
 * image at a uri, scaled to 720p. saving is true while it loads; onError runs when there is none.
 */
open class ProcessingViewModel(
    application: Application,
    data: PECommonParcelData,
    private val onError: () -> Unit
) : AndroidViewModel(application) {

    private val result = MutableLiveData<Bitmap>()
    private val savingData = MutableLiveData(false)

    val resultBitmap: LiveData<Bitmap> get() = result
    val saving: LiveData<Boolean> get() = savingData

    init {
        when (data.availableData) {
            // The elvis applies only when the held bitmap is null, since the let block itself
            // yields Unit.
            AvailableDataType.BITMAP -> PendingImageHolder.bitmap?.let { bitmap ->
                if (PendingImageHolder.isScaled) result.value = bitmap else publishScaled(bitmap)
            } ?: onError()
            AvailableDataType.URI -> data.uri?.let { uri ->
                savingData.value = true
                UriBitmapLoader(
                    uri = uri,
                    context = application,
                    backgroundScope = viewModelScope,
                    onFinished = { viewModelScope.launch(Dispatchers.Main) { onError() } },
                    onResult = { bitmap -> withContext(Dispatchers.Main) { result.value = bitmap; savingData.value = false } }
                )
            } ?: onError()
        }
    }

    private fun publishScaled(bitmap: Bitmap) {
        savingData.value = true
        // The scaler is built here on the main thread, but scaledBitmap is read on the IO
        // dispatcher.
        val scaler = BitmapScaler(getApplication(), bitmap, true, BitmapScaler.Resolution.HD_720P)
        viewModelScope.launch(Dispatchers.IO) {
            val scaled = scaler.scaledBitmap
            // LiveData.value may only be set on the main thread, hence the switch back.
            withContext(Dispatchers.Main) {
                result.value = scaled
                savingData.value = false
            }
        }
    }
}
