/*
 * Loads pages of images from ImageRepository, built on the app's ContentResolver, and exposes the
 * list and a loading flag as LiveData. loadNextPage advances a page counter and fetches that page
 * for the selected folder on the Default dispatcher. The result is applied on the main thread
 * through viewModelScope. Page 1 replaces the list, and every other page is appended to it.
 */
package app.viewmodel3

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.util.Log
import java.lang.ref.WeakReference
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.adapters.ImageAdapter
import app.model.AlbumData
import app.model.ImgSelectorData
import editor.bitmap.ImageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ImagesViewModel(
    application: Application,
    adapter: ImageAdapter,
    activity: Activity,
) : AndroidViewModel(application) {

    companion object {
        private val TAG = ImagesViewModel::class.java.simpleName
    }

    private var page = 0

    @SuppressLint("StaticFieldLeak")
    private val context = getApplication<Application>().applicationContext
    /**
     * Holds the activity only weakly, so this view model does not keep it alive.
     */
    private val activityData = MutableLiveData<WeakReference<Activity>>()
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Default + Job())
    private val imagesLiveData = MutableLiveData<ArrayList<ImgSelectorData>>()
    private val loading = MutableLiveData(false)

    private var imageRepository: ImageRepository

    private var folders = MutableLiveData<ArrayList<AlbumData>>()
    /**
     * The album passed to every repository query and fixed at construction.
     */
    private var selectedFolder: AlbumData

    fun getImages(): LiveData<ArrayList<ImgSelectorData>> {
        return imagesLiveData
    }

    init {
        imageRepository = ImageRepository(context.contentResolver)
        activityData.value = WeakReference(activity)
        selectedFolder =
            AlbumData(path = "", isBucket = true, displayName = "")
    }


    fun getPage(): Int {
        return page
    }

    fun getLoadingState(): MutableLiveData<Boolean> {
        return loading
    }

    private fun loadImages(nextPage: Boolean) {
        if (nextPage) page++
        else page = 0
        // Takes a snapshot of the page number so a later increment cannot change which page this
        // coroutine applies.
        val requestedPage = page
        viewModelScope.launch {
            val data = fetchImages(requestedPage)
            Log.d(TAG, "loadImages: img-size : ${data.size}")
            // The first loadNextPage moves page from 0 to 1 and replaces the list. The next moves
            // it to 2 and appends.
            if (requestedPage == 1) {
                imagesLiveData.value = data
            } else {
                // addAll changes the list in place without setting value, so observers hear
                // nothing from it. Flipping loading is what sends a change. If no list was ever
                // set, nothing is appended.
                imagesLiveData.value?.addAll(data)
                loading.value = !loading.value!!
            }
        }
    }


    private suspend fun fetchImages(requestedPage: Int): ArrayList<ImgSelectorData> =
        withContext(Dispatchers.Default) {
            imageRepository.getImages(selectedFolder, requestedPage)
        }

    fun loadNextPage() {
        loadImages(true)
    }

}
