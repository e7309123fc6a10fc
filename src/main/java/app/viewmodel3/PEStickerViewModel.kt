/*
 * Loads the image passed in the navigation arguments as a scaled bitmap and exposes it as
 * LiveData, along with a loading flag. Construction runs handleNavArgs, which picks a path by data
 * type. A bitmap already in PendingImageHolder is published at once if it is already scaled, or
 * otherwise scaled to 720p fit-center on the IO scope. A URI is decoded by UriBitmapLoader and
 * then scaled the same way. Every LiveData write happens on the Main dispatcher.
 */
package app.viewmodel3

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.navargs.StickerFragmentArgs
import com.talrevex.photoeditor.editordata.editorparcelData.PECommonParcelData
import editor.bitmap.BitmapScaler
import editor.bitmap.PendingImageHolder
import editor.bitmap.UriBitmapLoader
import model.AvailableDataType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PEStickerViewModel(
    application: Application,
    navArgs: StickerFragmentArgs,
    private val redirectToScreen: () -> Unit
) : AndroidViewModel(application) {

    /**
     * SupervisorJob stops one failed job from cancelling its siblings. This scope is separate from
     * viewModelScope, so onCleared has to cancel it.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @SuppressLint("StaticFieldLeak")
    private val appContext = getApplication<Application>().applicationContext

    private val bitmap = MutableLiveData<Bitmap>()
    /**
     * Starts as false so observers get a non-null value before any load begins.
     */
    private val loading = MutableLiveData(false)

    init {
        handleNavArgs(navArgs)
    }

    private fun handleNavArgs(navArgs: StickerFragmentArgs) {
        when (navArgs.imgData.availableData) {
            AvailableDataType.BITMAP -> {
                // If the holder has no bitmap, loading is never set and redirectToScreen runs,
                // still inside the constructor.
                PendingImageHolder.bitmap?.let {
                    loading.value = true
                    // Instant return if already available and ready
                    if (PendingImageHolder.isScaled) {
                        bitmap.value = it
                        loading.value = false
                    } else {
                        val scaler = BitmapScaler(
                            context = appContext,
                            originalBitmap = it,
                            fitCenter = true,
                            resolution = BitmapScaler.Resolution.HD_720P
                        )

                        // scaledBitmap is read inside this launch, so the scaling call happens on
                        // the IO dispatcher rather than the main thread.
                        scope.launch {
                            val scaledBitmap = scaler.scaledBitmap

                            // LiveData.value may only be set on the main thread, so results switch
                            // back to Main.
                            withContext(Dispatchers.Main) {
                                bitmap.value = scaledBitmap
                                loading.value = false
                            }
                        }
                    }
                } ?: redirectToScreen()

            }

            AvailableDataType.URI -> {
                loading.value = true
                convertUriToBitmap(navArgs.imgData)
            }

            else -> {}
        }
    }

    private fun convertUriToBitmap(data: PECommonParcelData) {
        // A null uri throws here during construction, before any loading job is started.
        UriBitmapLoader(
            uri = data.uri ?: throw Exception("Uri not available"),
            context = appContext,
            backgroundScope = scope,
            onResult = { bitmapFromUri ->

                val tempScaler = BitmapScaler(
                    context = appContext,
                    originalBitmap = bitmapFromUri,
                    fitCenter = true,
                    resolution = BitmapScaler.Resolution.HD_720P,
                )
                scope.launch {
                    val scaledBitmap = tempScaler.scaledBitmap

                    withContext(Dispatchers.Main) {
                        loading.value = false
                        bitmap.value = scaledBitmap
                    }
                }

            }
        )
    }

    companion object {
        private val TAG = PEStickerViewModel::class.java.simpleName
    }

    fun getBitmap(): LiveData<Bitmap> {
        return bitmap
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels pending scaling jobs so they cannot post to LiveData after the ViewModel is
        // cleared.
        scope.cancel()
    }

}
