/*
 * Turns the navigation arguments into a bitmap for display and lets the screen save it.
 * Construction calls setUriOrBitmap, which takes a bitmap from PendingImageHolder or loads one
 * from a Uri; if no held bitmap exists, it calls redirectToScreen instead. savingData is true
 * while an image is being produced and becomes false in the same main-thread block that publishes
 * bitmapData. savePhotoInStorage runs on a private IO scope, which onCleared cancels.
 */
package app.viewmodel3

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.launch.StringResources
import model.AvailableDataType
import app.model.ImageRepository
import app.navargs.EditScreenFragmentArgs
import com.talrevex.photoeditor.editordata.editorparcelData.PECommonParcelData
import editor.bitmap.BitmapScaler
import editor.bitmap.ImageSaver
import editor.bitmap.PendingImageHolder
import editor.bitmap.UriBitmapLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

class EditViewModel(
    application: Application,
    navArgs: EditScreenFragmentArgs,
    activity: Activity,
    private val redirectToScreen: () -> Unit
) :
    AndroidViewModel(application) {

    companion object {
        private val tag by lazy(SimpleNameSupplier)
    }

    /**
     * Serves as the initializer for the lazy tag, so the class name is read only on first access.
     */
    private object SimpleNameSupplier : () -> String {
        override fun invoke() = EditViewModel::class.java.simpleName

    }

    private var imageLoader: UriBitmapLoader? = null

    @SuppressLint("StaticFieldLeak")
    private val appContext: Context = getApplication<Application>().applicationContext

    private val repository: ImageRepository = ImageRepository(appContext)

    @SuppressLint("StaticFieldLeak")
    private var activity = WeakReference(activity)

     /**
      * Separate from viewModelScope and bound to Dispatchers.IO; its own Job lets onCleared cancel
      * pending scaling and saving, including the callbacks they would make.
      */
     private val scope= CoroutineScope(
        Dispatchers.IO.plus(Job())
    )

    private val bitmapData = MutableLiveData<Bitmap>()
    private val loadingData = MutableLiveData<Boolean>(false)
    private val savingData = MutableLiveData<Boolean>(false)

    /**
     * The repository is queried once, while the view model is being constructed, and the result
     * becomes the initial value.
     */
    private val imagesData = MutableLiveData(repository.loadImages())

    /**
     * Exposed as mutable because the loader's onFinished callback posts true to it from a
     * background context.
     */
    val loadingState: MutableLiveData<Boolean> get() = loadingData
    val bitmap: LiveData<Bitmap> get() = bitmapData
    val saving: LiveData<Boolean> get() = savingData

    init {
        setUriOrBitmap(navArgs)
    }

     /**
      * A null uri throws before savingData is touched. The loader works in viewModelScope, and
      * onResult switches to Main so both LiveData values can be set with value rather than
      * postValue.
      */
     private fun loadFromUri(data: PECommonParcelData) {
        data.uri ?: run {
            throw Exception("Uri not available")
        }
        savingData.value = true
        imageLoader = UriBitmapLoader(
            uri = requireNotNull(data.uri),
            context = appContext,
            backgroundScope = viewModelScope,
            onFinished = { loadingState.postValue(true) },
            onResult = { bitmap ->
                withContext(Dispatchers.Main) {
                    savingData.value = false
                    bitmapData.value = bitmap
                }
            }
        )
    }

     private fun setUriOrBitmap(
        navArgs: EditScreenFragmentArgs
    ) {

        // With any other data type, nothing is published, so bitmap keeps no value and saving
        // stays false.
        when (navArgs.imgData.availableData) {
            AvailableDataType.BITMAP -> {
                PendingImageHolder.bitmap?.let { bmp ->
                    savingData.value = true
                    // An already scaled bitmap is published at once; otherwise BitmapScaler fits
                    // it to 720p on the IO scope first.
                    if (PendingImageHolder.isScaled) {
                        bitmapData.value = bmp
                        savingData.value = false
                    } else {
                        val scaler = BitmapScaler(
                            context = appContext,
                            originalBitmap = bmp,
                            fitCenter = true,
                            resolution = BitmapScaler.Resolution.HD_720P
                        )
                        scope.launch {
                            val scaled = scaler.scaledBitmap
                            withContext(Dispatchers.Main) {
                                bitmapData.value = scaled
                                savingData.value = false
                            }
                        }
                    }


                } ?: run {
                   redirectToScreen()
                }

            }

            AvailableDataType.URI -> {
                loadFromUri(navArgs.imgData)
            }

            else -> {
                //do nothing
            }
        }
    }

    fun savePhotoInStorage(result: (Uri) -> Unit, error: () -> Unit) {
        val saver = ImageSaver(appContext)

        scope.launch {
            // With no bitmap published yet, the error callback runs and a toast is shown on Main,
            // and the coroutine returns without saving.
            val finalResult = bitmapData.value ?: run {
                withContext(Dispatchers.Main) {
                    error()
                    Toast.makeText(
                        appContext,
                        appContext.getString(StringResources.savingErrorMessage),
                        Toast.LENGTH_LONG
                    ).show()
                }
                return@launch
            }

            val savedUri = saver.saveBitmap(finalResult)
            // Waits three seconds after the save before the result callback gets the Uri.
            delay(3000L)
            withContext(Dispatchers.Main) {
                result(savedUri)
            }
        }
    }

    override fun onCleared() {
        // Cancels the IO scope before the base cleanup, so no coroutine reaches the Main callbacks
        // afterwards.
        scope.cancel()
        super.onCleared()
    }

}
