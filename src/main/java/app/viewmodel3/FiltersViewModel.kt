/*
 * Prepares a source image for the filter screen and turns it into a list of per-filter preview
 * thumbnails exposed as LiveData. Construction reads the navigation arguments and takes the image
 * from one of two places. A bitmap held in PendingImageHolder is used as is when it is marked
 * scaled. Otherwise that bitmap, or an image loaded from a URI, is scaled with BitmapScaler at
 * HD_720P on the IO scope. The scaled bitmap is published on the main thread, resized by Glide to
 * the screen width, then run through every filter from FilterRegistry. The loading flag goes true
 * at construction and false only once the thumbnail list is posted.
 */
package app.viewmodel3

import android.annotation.SuppressLint
import android.app.Application
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import model.AvailableDataType
import app.editor.FilterRegistry
import app.filters.ImageProcessor
import app.model.FiltersNavItemData
import app.navargs.FiltersFragmentArgs
import com.talrevex.photoeditor.editordata.editorparcelData.PECommonParcelData
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import editor.bitmap.BitmapScaler
import editor.bitmap.PendingImageHolder
import editor.bitmap.UriBitmapLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FiltersViewModel(
    application: Application,
    private val navArgs: FiltersFragmentArgs,
    private val redirectToScreen: () -> Unit,
) : AndroidViewModel(application) {

    private val TAG = FiltersViewModel::class.java.simpleName

    /**
     * Background work launched here runs on the IO dispatcher, and the Job lets onCleared cancel
     * all of it at once.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + Job())

    private val filterProcessor: FilterRegistry = FilterRegistry()

    private val thumbnails: MutableLiveData<List<FiltersNavItemData>?> = MutableLiveData(ArrayList())

    @SuppressLint("StaticFieldLeak")
    private val context = getApplication<Application>().applicationContext

    /**
     * Holds the scaled source image, not a filtered result, and is set on the main thread right
     * after displayBitmap is called with the same bitmap.
     */
    private val filteredBitmap: MutableLiveData<Bitmap> = MutableLiveData()

    private val loading = MutableLiveData(false)

    init {
        initFromNavArgs(navArgs)
    }

    private fun loadFromUri(data: PECommonParcelData) {
        // A URI-typed argument without a URI makes construction of the view model fail with this
        // exception.
        if (data.uri == null) {
            throw Exception("Uri not available")
        }
        val uri = data.uri
        UriBitmapLoader(uri!!, context, scope) { bitmap: Bitmap ->
            val scaler = BitmapScaler(
                context, bitmap, true, BitmapScaler.Resolution.HD_720P
            )

            // Scaling runs off the main thread, but LiveData.value may only be set on the main
            // thread, hence the switch to Dispatchers.Main.
            scope.launch {
                val scaledBitmap = scaler.scaledBitmap
                withContext(Dispatchers.Main) {
                    displayBitmap(scaledBitmap)
                    filteredBitmap.value = scaledBitmap
                }
            }
        }
    }

    private fun initFromNavArgs(args: FiltersFragmentArgs) {
        loading.value = true
        when (args.imgData.availableData) {
            //BITMAP
            AvailableDataType.BITMAP -> {
                // With no pending bitmap there is nothing to edit, so control leaves through
                // redirectToScreen and loading is left true.
                if (PendingImageHolder.bitmap != null) {

                    // A bitmap already marked scaled skips BitmapScaler and is published
                    // synchronously during init.
                    if (PendingImageHolder.isScaled) {

                        displayBitmap(PendingImageHolder.bitmap!!)
                        filteredBitmap.value = PendingImageHolder.bitmap
                    } else {
                        val scaler = BitmapScaler(
                            context, PendingImageHolder.bitmap!!, true, BitmapScaler.Resolution.HD_720P
                        )

                        scope.launch {
                            val scaledBitmap = scaler.scaledBitmap
                            withContext(Dispatchers.Main) {
                                displayBitmap(scaledBitmap)
                                filteredBitmap.value = scaledBitmap
                            }
                        }
                    }
                } else {
                    redirectToScreen()
                }

            }
            AvailableDataType.URI -> {
                loadFromUri(args.imgData)
            }
            else -> {}
        }

    }


    private fun displayBitmap(bitmap: Bitmap) {
        val widthPixels = context.resources.displayMetrics.widthPixels

        // Asks Glide to fit the bitmap within a square whose side is the screen width in pixels,
        // for example 1080 by 1080 on a 1080-pixel-wide display.
        Glide.with(context)
            .asBitmap()
            .override(widthPixels, widthPixels)
            .load(bitmap).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap, transition: Transition<in Bitmap>?
                ) {
                    // Thumbnails are built from Glide's resized result rather than from the full
                    // scaled bitmap.
                    generateThumbnails(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }

    // Builds one preview bitmap per available filter for the filter list
    private fun generateThumbnails(bitmap: Bitmap) {
        scope.launch {
            val thumbnails: MutableList<FiltersNavItemData> = ArrayList()
            // Works on a mutable copy, so the resource Glide delivered is never handed to the
            // processor directly.
            val thumbnailBitmap: Bitmap = bitmap.copy(bitmap.config, true)
            var processor: ImageProcessor? = ImageProcessor(context)
            for (filter in filterProcessor.getFilters()) {
                processor?.let {
                    it.setFilter(filter)
                    val processedBitmapForFilter: Bitmap = it.process(thumbnailBitmap)
                    // A fresh random UUID gives each item its own id every time the list is
                    // generated.
                    thumbnails.add(FiltersNavItemData(processedBitmapForFilter, filter, java.util.UUID.randomUUID().toString()))
                }
            }
            processor = null

            withContext(Dispatchers.Main) {
                // The qualified name is needed because the local list shadows the thumbnails
                // field.
                this@FiltersViewModel.thumbnails.value = thumbnails
                loading.value = false
            }
        }
    }


    fun getFilteredBitmap(): LiveData<Bitmap> {
        return filteredBitmap
    }

    fun getThumbnails(): LiveData<List<FiltersNavItemData>?> {
        return thumbnails
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any scaling or thumbnail job still running, so nothing posts to LiveData after
        // the view model is gone.
        scope.cancel()
    }


}
